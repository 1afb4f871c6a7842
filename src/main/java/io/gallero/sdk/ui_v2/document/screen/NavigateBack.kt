/*
 * A suspending helper that hands back navigation over to the host model's goBack.
 */
package io.gallero.sdk.ui_v2.document.screen

private suspend fun navigateBack(
    model: DocumentScannerHostViewModel,
) {
    model.goBack()
}
