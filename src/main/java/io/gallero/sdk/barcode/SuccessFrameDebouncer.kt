/*
 * Tracks a time window in milliseconds: start sets the deadline to now plus interval, reset clears
 * it, and isActive tests the current time against it.
 */
package io.gallero.sdk.barcode

internal class SuccessFrameDebouncer constructor(
    private var interval: Long = 0,
) {

    private var deadline = 0L

    fun start() {
        deadline = System.currentTimeMillis() + interval
    }

    fun reset() {
        deadline = 0
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    /**
     * With interval 0, start leaves this false; setInterval only affects the next start.
     */
    val isActive get() = System.currentTimeMillis() < deadline
}
