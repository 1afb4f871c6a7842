/*
 * Auto-snapping controller for checks whose snap decision depends on a status flag in its
 * parameter. The base class decides only when the flag is set.
 */
package io.gallero.sdk.check

import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.ui.camera.IGalleroCameraView

class CheckAutoSnappingController protected constructor(cameraView: IGalleroCameraView) :
    BaseAutoSnappingController<CheckAutoSnappingController.Param>(cameraView) {

    data class Param(var status: Boolean = false)

    override fun canSnap(param: Param): Boolean {
        return if (param.status) super.canSnap(param) else {
            // A false status resets the capture interval before refusing, so timing starts afresh
            // once the status turns true.
            resetCaptureInterval()
            false
        }
    }

    companion object
}
