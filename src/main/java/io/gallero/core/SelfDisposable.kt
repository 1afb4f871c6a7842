package io.gallero.core

import android.os.Handler
import android.os.Looper

/**
 * Owns one lazily created native instance. It is freed after disposeTimeoutMs without use, or on
 * dispose(), and recreated on the next use.
 */
abstract class SelfDisposable(val disposeTimeoutMs: Long = defaultDisposeTimeoutMs) {
    companion object {
        const val defaultDisposeTimeoutMs : Long = 5000
    }

    abstract fun ctor(): Long
    abstract fun dtor(nativeImplPtr: Long)
    
    open fun configureNative(nativeImplPtr: Long) {}

    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    private val disposeRunnableLazy: Lazy<Runnable> = lazy { Runnable { dispose() } }

    protected val handler: Handler
        get() = handlerLazy.value

    protected val disposeRunnable: Runnable
        get() = disposeRunnableLazy.value

    protected var nativeImplPtr: Long = 0L

    /** This method can be called
     * - by `finalize()` method when the object is ready to be GC
     * - by `disposeRunnable` after `disposeTimeoutMs` of inactivity has passed
     * - manually by the user
     */
    @Synchronized
    fun dispose() {
        val ptr = nativeImplPtr
        if (ptr != 0L) {
            dtor(ptr)
            // Zeroing the pointer makes repeated dispose calls no-ops and lets runDisposing create
            // a fresh instance.
            nativeImplPtr = 0L
        }
    }

    /** Creates the native instance if needed, runs [recognizeFunc] on it and schedules its
     * disposal after the [disposeTimeoutMs] inactivity interval.
     */
    @Synchronized
    fun <T> runDisposing(recognizeFunc: (Long) -> T): T {
        // Cancel any pending disposal so the pointer stays valid while recognizeFunc runs.
        handler.removeCallbacks(disposeRunnable)
        if (nativeImplPtr == 0L) {
            nativeImplPtr = ctor()
            configureNative(nativeImplPtr)
        }
        val result = recognizeFunc(nativeImplPtr)
        // Disposal is scheduled only after recognizeFunc returns. If it throws, the instance lives
        // until a later call, a manual dispose or finalize.
        handler.postDelayed(disposeRunnable, disposeTimeoutMs)
        return result
    }

    protected fun finalize() { dispose() }
}
