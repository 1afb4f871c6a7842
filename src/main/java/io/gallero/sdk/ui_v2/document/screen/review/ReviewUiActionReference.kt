/*
 * Exposes the view model's action handler as a function value, forwarding each action unchanged.
 */
package io.gallero.sdk.ui_v2.document.screen.review

internal class ReviewUiActionReference(val viewModel: ReviewViewModel) : (ReviewUiAction) -> Unit {
    override fun invoke(action: ReviewUiAction) {
        viewModel.onUiAction(action)
    }
}
