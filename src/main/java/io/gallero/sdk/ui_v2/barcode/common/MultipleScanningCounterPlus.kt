/*
 * Passes each received item string unchanged to the multiple-scanning view model's onCounterPlus.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class MultipleScanningCounterPlus(
    private val viewModel: MultipleScanningUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(item: String) {
        viewModel.onCounterPlus(item)
    }
}
