/*
 * Passes a barcode action to the view model's barcodeActions flow.
 */
package io.gallero.sdk.ui_v2.barcode.common

suspend fun FindAndPickUseCaseViewModel.emitBarcodeAction(action: BarcodeAction) {
    barcodeActions.emit(action)
}
