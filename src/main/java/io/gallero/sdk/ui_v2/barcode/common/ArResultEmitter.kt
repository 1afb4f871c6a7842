/*
 * Forwards a barcode scanning result from a frame handler to a shared flow, so that anything
 * collecting the flow receives it.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandlerResult
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ArResultEmitter(
    private val resultFlow: MutableSharedFlow<BarcodeScanningResult>,
    private val result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>,
) {

    internal suspend operator fun invoke() {
        // The result must be a Success; any other variant makes this cast throw before anything is
        // emitted.
        resultFlow.emit(
            (result as FrameHandlerResult.Success<BarcodeScanningResult>).value,
        )
    }

}
