/*
 * Forwards the cropping screen's back click to the host model's goBack.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class CroppingGoBackAction(private val model: DocumentScannerHostViewModel) : () -> Unit {
    override fun invoke() {
        model.goBack()
    }
}
