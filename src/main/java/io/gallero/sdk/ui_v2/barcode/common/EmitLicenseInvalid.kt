/*
 * Disables frame handling, then emits a LicenseInvalid failure on the result flow, for either view
 * model.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.common.viewmodel.Result
import io.gallero.sdk.ui_v2.common.viewmodel.ScanningError

suspend fun FindAndPickUseCaseViewModel.emitLicenseInvalid() {
    frameHandler.setEnabled(false)
    resultFlow.emit(Result.Failure(ScanningError.LicenseInvalid))
}

/**
 * Variant taking the multiple-scanning view model as a parameter.
 */
internal suspend fun emitLicenseInvalid(
    model: MultipleScanningUseCaseViewModel,
) {
    model.frameHandler.setEnabled(false)
    model.resultFlow.emit(Result.Failure(ScanningError.LicenseInvalid))
}
