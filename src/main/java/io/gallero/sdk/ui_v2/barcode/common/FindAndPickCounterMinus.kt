/*
 * Passes each received uuid unchanged to the find-and-pick view model's onCounterMinus.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal class FindAndPickCounterMinus(
    private val viewModel: FindAndPickUseCaseViewModel
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        viewModel.onCounterMinus(uuid)
    }
}
