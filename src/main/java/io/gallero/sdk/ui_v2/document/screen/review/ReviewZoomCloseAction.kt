/*
 * Sends ZoomCloseClick to the view model each time this no-argument callback is invoked.
 */
package io.gallero.sdk.ui_v2.document.screen.review

internal class ReviewZoomCloseAction(val viewModel: ReviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUiAction(ReviewUiAction.ZoomCloseClick)
    }
}
