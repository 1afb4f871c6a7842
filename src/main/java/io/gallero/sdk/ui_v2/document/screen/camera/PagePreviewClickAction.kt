/*
 * Wraps a callback so each invocation forwards straight to it.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

private class PagePreviewClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
