/*
 * Turns a tap at any offset into a PageZoomClick action; the tap position is ignored.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.geometry.Offset

internal class ReviewPageZoomClick(val onAction: (ReviewUiAction) -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onAction(ReviewUiAction.PageZoomClick)
    }
}
