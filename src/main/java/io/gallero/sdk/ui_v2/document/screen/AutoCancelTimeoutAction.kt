/*
 * Waits for the given timeout, then emits AutoCancelTimeout into the host view model's
 * closeReasons.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.ui_v2.common.activity.AutoCancelTimeout
import kotlinx.coroutines.delay

internal class AutoCancelTimeoutAction(
    private val timeout: Int,
    private val model: DocumentScannerHostViewModel,
) {
    suspend fun run() {
        // The delay is in milliseconds, and cancelling the calling coroutine before it ends means
        // no close reason is emitted.
        delay(timeout.toLong())
        model.closeReasons.emit(AutoCancelTimeout)
    }
}
