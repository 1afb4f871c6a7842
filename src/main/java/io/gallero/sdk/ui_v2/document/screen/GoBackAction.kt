/*
 * Wraps the host model's goBack as a no-argument callback for screens.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class GoBackAction(
    private val model: DocumentScannerHostViewModel,
) : () -> Unit {
    override fun invoke() = model.goBack()
}
