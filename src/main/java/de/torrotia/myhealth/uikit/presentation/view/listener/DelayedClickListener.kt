/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last accepted click and
 * forwards the rest to delayedClick.
 */
package de.torrotia.myhealth.uikit.presentation.view.listener

import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Delayed click listener to prevent multiple button taps
 */
@StabilityInferred(parameters = 0)
class DelayedClickListener(
    private var defaultInterval: Int = 1000,
    private val delayedClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // With the default of 1000, a click accepted at 5000 ms elapsed realtime causes a click at
        // 5600 ms to be ignored. Ignored clicks do not move lastTimeClicked.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        delayedClick.invoke(v)
    }
}
