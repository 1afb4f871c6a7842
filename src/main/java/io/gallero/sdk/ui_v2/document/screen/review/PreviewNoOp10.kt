/*
 * Callback taking no arguments that does nothing when invoked.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewNoOp10 : () -> Unit {
    override fun invoke() = Unit
}
