package io.gallero.sdk.autosnapping

import android.graphics.PointF
import io.gallero.sdk.camera.autosnapping.BaseAutoSnappingController
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * Auto-snapping controller for [IGalleroCameraView] whose snapping conditions depend on the contour
 * detection results.
 *
 * Note: This class expects contour detection results via sending [Param] objects
 *
 * Snapping happens when the following conditions become true:
 *  - detection status has been [DocumentDetectionStatus.OK] for enough consecutive frames
 *  - the detected polygon stays close to the previously detected one
 *  - the snapping conditions of [BaseAutoSnappingController] are met
 */
abstract class BaseContourAutoSnappingController(

    cameraView: IGalleroCameraView

) : BaseAutoSnappingController<BaseContourAutoSnappingController.Param>(cameraView) {

    private val contourStatusPredicate = ContourDetectionStatusAutoSnappingPredicate()
    private val polygonClosePredicate = PolygonCloseAutoSnappingPredicate()

    /**
     * Also forgets the last polygon, so the first polygon after a reset counts as close.
     */
    override fun resetCaptureInterval() {
        super.resetCaptureInterval()
        polygonClosePredicate.reset()
    }

    /**
     * The polygon predicate runs only when the status predicate passes, because && short-circuits.
     * When the status check fails, the stored polygon is left as it was.
     */
    override fun canSnap(param: Param): Boolean {
        return if (contourStatusPredicate.checkState(param.status)
            && polygonClosePredicate.checkState(param.polygon)
        ) {
            super.canSnap(param)
        } else {
            // Calls the base reset rather than the override, so the stored polygon survives a
            // rejected frame.
            super.resetCaptureInterval()
            false
        }
    }

    data class Param(
        val status: DocumentDetectionStatus,
        val polygon: List<PointF>
    )
}
