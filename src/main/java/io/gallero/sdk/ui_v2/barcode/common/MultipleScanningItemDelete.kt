/*
 * Passes each received item string unchanged to the multiple-scanning view model's onItemDelete.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class MultipleScanningItemDelete(
    private val viewModel: MultipleScanningUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(item: String) {
        viewModel.onItemDelete(item)
    }
}
