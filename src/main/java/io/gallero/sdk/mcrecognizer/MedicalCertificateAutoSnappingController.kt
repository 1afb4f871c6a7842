package io.gallero.sdk.mcrecognizer

import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * The default implementation for taking pictures automatically when some criteria are satisfied.
 */
public class MedicalCertificateAutoSnappingController protected constructor(cameraView: IGalleroCameraView) : BaseAutoSnappingController<MedicalCertificateAutoSnappingController.Param>(cameraView) {

    public companion object

    /**
     * The parameter holding a recognition status, which must be true in order for a snap to happen.
     *
     * @param status the recognition status
     */
    public data class Param(var status: Boolean)

    /** See the overridden method docs for this  */
    override fun canSnap(param: Param): Boolean {
        /**
         * Only a true status reaches the base snap rules; a false one also calls
         * resetCaptureInterval before refusing.
         */
        return if (param.status) {
            super.canSnap(param)
        } else {
            resetCaptureInterval()
            false
        }
    }

}
