/*
 * Supplier that returns the constant 7 on every call.
 */
package io.gallero.sdk.ui_v2.document.screen.review

private object PreviewSevenProvider : () -> Int {
    override fun invoke(): Int = 7
}
