/*
 * Holds one shared main-thread handler, so each start cancels any pending completion and only the
 * latest one runs, two seconds later.
 */
package de.torrotia.myhealth.infobar

import android.os.Handler
import android.os.Looper

object TimerProvider {
    private const val LENGTH: Long = 2000L
    var handler: Handler? = null

    fun start(onComplete: () -> Unit) {
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            onComplete()
            handler?.removeCallbacksAndMessages(null)
        }, LENGTH)
    }
}
