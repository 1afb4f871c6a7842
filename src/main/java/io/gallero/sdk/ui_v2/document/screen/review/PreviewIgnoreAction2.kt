/*
 * Handler that accepts any ReviewUiAction and ignores it, returning Unit.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewIgnoreAction2 : (ReviewUiAction) -> Unit {
    override fun invoke(action: ReviewUiAction) = Unit
}
