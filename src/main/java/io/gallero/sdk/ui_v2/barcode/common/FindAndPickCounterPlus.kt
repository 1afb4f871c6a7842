/*
 * Passes each received uuid unchanged to the find-and-pick view model's onCounterPlus.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class FindAndPickCounterPlus(
    private val viewModel: FindAndPickUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        viewModel.onCounterPlus(uuid)
    }
}
