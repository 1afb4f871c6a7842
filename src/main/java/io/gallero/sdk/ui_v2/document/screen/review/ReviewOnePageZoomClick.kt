/*
 * Tap handler that ignores the tapped offset and always reports the page zoom click action to the
 * supplied callback.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.geometry.Offset

internal class ReviewOnePageZoomClick(
    private val onAction: (ReviewUiAction) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onAction(ReviewUiAction.PageZoomClick)
    }
}
