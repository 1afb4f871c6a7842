/*
 * Passes each received uuid unchanged to the find-and-pick view model's onCounterManual.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class FindAndPickCounterManual(
    private val viewModel: FindAndPickUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        viewModel.onCounterManual(uuid)
    }
}
