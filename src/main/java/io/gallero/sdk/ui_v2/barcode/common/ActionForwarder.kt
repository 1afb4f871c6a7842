/*
 * Wraps a BaseBarcodeViewModel as a plain (UiAction) -> Unit callback, passing each invoked action
 * straight to its onAction.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

// Forwards UiActions into the ViewModel.
internal class ActionForwarder(
    private val model: BaseBarcodeViewModel,
) : (UiAction) -> Unit {
    override fun invoke(action: UiAction) = sendAction(action)

    private fun sendAction(action: UiAction) {
        model.onAction(action)
    }
}
