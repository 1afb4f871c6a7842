/*
 * Action handler that discards every ReviewUiAction it receives, doing nothing.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewIgnoreAction1 : (ReviewUiAction) -> Unit {
    override fun invoke(action: ReviewUiAction) = Unit
}
