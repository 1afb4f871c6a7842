/*
 * Adapts a plain close callback into a suspending function type, forwarding each close reason
 * unchanged.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.ui_v2.common.activity.CloseReason

internal class CloseReasonHandler(
    private val onClose: (CloseReason) -> Unit,
) : suspend (CloseReason) -> Unit {
    override suspend fun invoke(reason: CloseReason) {
        onClose(reason)
    }
}
