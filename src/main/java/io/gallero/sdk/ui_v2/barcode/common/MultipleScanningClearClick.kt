/*
 * A no-argument callback that calls the multiple-scanning view model's onClearClick on each
 * invoke.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class MultipleScanningClearClick(
    private val viewModel: MultipleScanningUseCaseViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClearClick()
    }
}
