/*
 * Callback with no parameters that performs no work when called.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewNoOp8 : () -> Unit {
    override fun invoke() = Unit
}
