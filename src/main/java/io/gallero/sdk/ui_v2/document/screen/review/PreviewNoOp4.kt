/*
 * Empty callback: invoking it has no effect and returns Unit.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewNoOp4 : () -> Unit {
    override fun invoke() = Unit
}
