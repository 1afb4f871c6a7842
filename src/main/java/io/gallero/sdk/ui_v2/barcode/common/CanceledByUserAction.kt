/*
 * Adapts a close callback into a no-argument action that reports the user cancelled.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason

internal class CanceledByUserAction(
    private val onClose: (CloseReason) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClose(CanceledByUser)
    }

}
