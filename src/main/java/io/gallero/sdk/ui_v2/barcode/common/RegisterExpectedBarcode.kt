/*
 * Wraps an expected barcode in a RegisterExpectedBarcode action and emits it on barcodeActions.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.configuration.ExpectedBarcode

suspend fun FindAndPickUseCaseViewModel.registerExpectedBarcode(barcode: ExpectedBarcode) {
    barcodeActions.emit(BarcodeAction.RegisterExpectedBarcode(barcode))
}
