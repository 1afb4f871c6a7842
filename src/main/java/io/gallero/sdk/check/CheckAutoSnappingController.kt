package io.gallero.sdk.check

import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController

class CheckAutoSnappingController protected constructor() :
    BaseAutoSnappingController<CheckAutoSnappingController.Param>(null) {

    data class Param(var status: Boolean = false)

    override fun shouldAutoSnap(param: Param): Boolean {
        /**
         * A false status never snaps and calls resetCaptureInterval. Only a true status defers to
         * the base rules.
         */
        return if (param.status) super.shouldAutoSnap(param) else {
            resetCaptureInterval()
            false
        }
    }

    companion object
}
