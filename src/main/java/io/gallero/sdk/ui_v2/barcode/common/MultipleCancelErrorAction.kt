/*
 * Callable that forwards an error dialog's cancel press to the view model.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class MultipleCancelErrorAction(
    private val viewModel: MultipleScanningUseCaseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onCancelErrorDialogClick()
    }
}
