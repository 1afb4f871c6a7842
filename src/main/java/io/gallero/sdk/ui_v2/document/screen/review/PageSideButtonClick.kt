/*
 * Forwards a click to onClick only when built with enabled set true.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private class PageSideButtonClick(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            onClick()
        }
    }
}
