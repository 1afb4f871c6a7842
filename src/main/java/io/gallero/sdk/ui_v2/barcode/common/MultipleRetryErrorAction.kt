/*
 * Callable that forwards an error dialog's retry press to the view model.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class MultipleRetryErrorAction(
    private val viewModel: MultipleScanningUseCaseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onRetryErrorDialogClicked()
    }
}
