/*
 * Forwards a no-argument callback to the view model as a GoBack action.
 */
package io.gallero.sdk.ui_v2.document.screen.review

internal class ReviewGoBackAction(val viewModel: ReviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUiAction(ReviewUiAction.GoBack)
    }
}
