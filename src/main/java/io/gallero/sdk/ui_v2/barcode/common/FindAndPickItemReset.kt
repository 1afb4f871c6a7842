/*
 * Passes each received item string unchanged to the view model's onItemReset.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class FindAndPickItemReset(
    private val viewModel: FindAndPickUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(item: String) {
        viewModel.onItemReset(item)
    }
}
