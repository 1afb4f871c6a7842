/*
 * Offset-taking click handler that discards the position and sends the page zoom click action to
 * the given callback.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.geometry.Offset

internal class ReviewPagerPageZoomClick(
    private val onAction: (ReviewUiAction) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onAction(ReviewUiAction.PageZoomClick)
    }
}
