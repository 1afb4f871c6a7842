/*
 * A time gate for auto snapping. The first check arms it and reports the interval start. Later
 * checks return true once more than intervalMillis has passed since arming, and then disarm it, so
 * the next check re-arms it. reset disarms the gate and notifies the listener.
 */
package io.gallero.sdk.camera.autosnapping

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

internal class CaptureIntervalAutoSnappingPredicate: IAutoSnappingPredicate<Unit>, ResettablePredicate {

    companion object {
        private const val MAX_INTERVAL_MILLIS = 3000L
    }

    private var lastCaptureTime: Long = 0L

    private val intervalMillis: AtomicLong = AtomicLong(0L)

    private var armed: Boolean = false

    var stateListener: IAutoSnappingController.AutoSnappingStateListener =
        IAutoSnappingController.AutoSnappingStateListener.noOpListener

    init {
        setInterval(0.66f)
    }

    override fun checkState(param: Unit): Boolean {
        if (!armed) {
            armed = true
            lastCaptureTime = SystemClock.elapsedRealtime()
            stateListener.onIntervalStarted(intervalMillis.get())
            return false
        }

        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastCaptureTime
        val timeToCapture = elapsed > intervalMillis.get()

        if (timeToCapture) {
            armed = false
            return true
        }

        return false
    }

    fun reset() {
        armed = false
        stateListener.onReset()
    }

    /**
     * Maps a 0–1 setting to a delay, where higher values mean a shorter wait: 0.5 gives 1500 ms, 1
     * gives 0 ms, and 2 clamps to 1, giving 0 ms. The default of 0.66 gives about 1020 ms.
     */
    fun setInterval(interval: Float) {
        intervalMillis.set(
            (MAX_INTERVAL_MILLIS * (1f - normalize(interval)))
                .toLong()
        )
    }

    private fun normalize(interval: Float) : Float = interval.coerceIn(0f..1f)
}
