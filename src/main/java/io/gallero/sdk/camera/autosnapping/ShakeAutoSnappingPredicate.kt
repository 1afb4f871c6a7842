/*
 * Reports true once the device has stayed still for over two seconds. While it is listening, the
 * move catcher reports moves that pass the 0.6 threshold. Each such move records its time and
 * calls moveCallback. startListening and stopListening attach and detach that listener. When
 * disabled, the check always passes.
 */
package io.gallero.sdk.camera.autosnapping

import android.content.Context
import android.os.SystemClock

/**
 * Predicate is true when the phone has not moved significantly for a while.
 */
internal class ShakeAutoSnappingPredicate(
    context: Context,
    private val moveCallback: (() -> Unit)?
) : IAutoSnappingPredicate<Unit> {

    private companion object {
        private const val MOVE_THRESHOLD = 0.6f
        private const val IDLE_TIME_MILLIS = 2000L
    }

    /**
     * Starts at construction time, so checks return false for the first 2000 ms, even before any
     * move is seen.
     */
    private var lastMoveTime: Long = SystemClock.elapsedRealtime()

    private val moveCatcher: SignificantMoveCatcher = SignificantMoveCatcher(context.applicationContext)

    private var enabled = true

    private val moveListener: SignificantMoveListener = object : SignificantMoveListener {

        override val threshold: Float = MOVE_THRESHOLD

        override fun onSignificantMove() {
            lastMoveTime = SystemClock.elapsedRealtime()
            moveCallback?.invoke()
        }
    }

    override fun checkState(param: Unit): Boolean {
        if (!enabled) {
            return true
        }
        val now = SystemClock.elapsedRealtime()
        // For example, a move at t=1000 makes checks fail until t passes 3000.
        return now - lastMoveTime > IDLE_TIME_MILLIS
    }

    fun stopListening() {
        moveCatcher.clearListener(moveListener)
    }

    fun startListening() {
        moveCatcher.setListener(moveListener)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
