/*
 * Hands a barcode action to the model by emitting it into barcodeActions.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal suspend fun processBarcodeAction(
    model: MultipleScanningUseCaseViewModel,
    action: BarcodeAction
) {
    model.barcodeActions.emit(action)
}
