/*
 * Emits the same RegisterExpectedBarcode action as registerExpectedBarcode, with no reset-specific
 * handling.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.configuration.ExpectedBarcode

suspend fun FindAndPickUseCaseViewModel.registerExpectedBarcodeOnReset(barcode: ExpectedBarcode) {
    barcodeActions.emit(BarcodeAction.RegisterExpectedBarcode(barcode))
}
