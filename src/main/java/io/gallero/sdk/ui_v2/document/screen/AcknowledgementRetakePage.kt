package io.gallero.sdk.ui_v2.document.screen

/**
 * Pops one entry off the navigation back stack, if a NavController is attached.
 */
suspend fun DocumentScannerHostViewModel.acknowledgementRetakePage() {
    // Only one entry is popped, and the popBackStack result is ignored.
    navHostController.get()?.popBackStack()
}
