/*
 * No-argument callback whose invoke returns Unit without any effect.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
