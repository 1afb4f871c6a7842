/*
 * Gates auto-snapping on the recognition status. Only a Success status defers to the base
 * controller's snap rules. Any other status resets the capture interval and refuses the snap.
 */
package io.gallero.sdk.genericdocument

import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult.RecognitionStatus
import io.gallero.sdk.ui.camera.IGalleroCameraView

class GenericDocumentAutoSnappingController protected constructor(cameraView: IGalleroCameraView) : BaseAutoSnappingController<GenericDocumentAutoSnappingController.Param>(cameraView) {

    override fun canSnap(param: Param): Boolean = when (param.status) {
        RecognitionStatus.Success -> super.canSnap(param)
        else -> {
            resetCaptureInterval()
            false
        }
    }

    data class Param(
        var status: RecognitionStatus
    )

    companion object
}
