/*
 * Forwards the acknowledgement screen's back callback to the host model's goBack.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class AcknowledgementGoBackAction(private val model: DocumentScannerHostViewModel) : () -> Unit {
    override fun invoke() {
        model.goBack()
    }
}
