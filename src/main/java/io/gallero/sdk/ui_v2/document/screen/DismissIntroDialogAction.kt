/*
 * A zero-argument callback that dismisses the host model's intro dialog when invoked.
 */
package io.gallero.sdk.ui_v2.document.screen

private class DismissIntroDialogAction(
    private val model: DocumentScannerHostViewModel,
) : () -> Unit {

    override fun invoke() {
        model.dismissIntroDialog()
    }
}
