package io.gallero.sdk.contourdetector

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.sap.SdkFeature
import io.gallero.sdk.AspectRatio
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.base.R
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.util.ArrayList
import java.util.Collections

/**
 * An implementation of frame handler designed to perform contour detection on every frame and convert results to
 * [DetectedFrame].
 *
 * This class wraps the methods exposed via [ContourDetector].
 * The only purpose of this class is to pass frame data to the contour detector.
 * Take a look at [FrameHandler] documentation for more details.
 *
 * Constructs ContourDetectorFrameHandler.
 *
 * @see addResultHandler
 */
public class ContourDetectorFrameHandler(
    context: Context,
    private val contourDetector: ContourDetector
) : FrameHandler() {

    /**
     * Keeps insertion order for dispatch and ignores duplicate adds. It has its own lock because
     * add and remove run outside the handleFrame monitor.
     */
    private val resultHandlers = linkedSetOf<ResultHandler>()
    private val sapManager = SapSingleton.getManager()
    private val logger: Logger = LoggerProvider.logger
    /**
     * Pixel margins, compared against the document box in frame pixels in refineStatus.
     */
    private val tooSmallMargin = context.resources.getDimensionPixelSize(R.dimen.too_small_margin)
    private val offCenterMargin = context.resources.getDimensionPixelSize(R.dimen.off_center_margin)

    private var acceptBadAspectRatio = false
    private var aspectRatios: List<AspectRatio> = emptyList()
    private var detectInFinderRect = false

//region Contour-Detector Specific Methods

    /**
     * Sets the accepted angle score. Value is defined in the range of 0.0 to 100.0.
     *
     * @param score The angle score.
     *
     * @throws java.lang.IllegalArgumentException Is thrown when a score outside the range 0 to 100 is
     * provided.
     */
    public fun setAcceptedAngleScore(score: Double) {
        if (score < 0.0 || score > 100.0) {
            throw IllegalArgumentException("Invalid acceptedAngleScore value.")
        }
        contourDetector.setAcceptedAngleScore(score)
    }

    /**
     * Sets the accepted brightness on an image. Value is defined in the range of 0 to 255.
     *
     * @param threshold The threshold.
     *
     * @throws java.lang.IllegalArgumentException Is thrown when a value outside the range of 0 to 255 is provided.
     */

    public fun setAcceptedBrightnessThreshold(threshold: Int) {
        if (threshold < 0 || threshold > 255) {
            throw IllegalArgumentException("Invalid acceptedBrightnessThreshold value.")
        }
        contourDetector.setAcceptedBrightnessThreshold(threshold)
    }

    /**
     * Sets the accepted size score. Value is defined in the range of 0.0 to 100.0.
     *
     * @param score The size score.
     *
     * @throws java.lang.IllegalArgumentException Is thrown when a score outside the range 0 to 100 is
     * provided.
     */
    public fun setAcceptedSizeScore(score: Double) {
        if (score < 0.0 || score > 100.0) {
            throw IllegalArgumentException("Invalid acceptedSizeScore value.")
        }
        contourDetector.setAcceptedSizeScore(score)
    }

    /**
     * Sets whether to rate document bad aspect ratio state as [DocumentDetectionStatus.OK] status. Default
     * value is false.
     *
     * @param value whether to rate document bad aspect ratio state as [DocumentDetectionStatus.OK].
     */
    public fun setAcceptBadAspectRatio(value: Boolean) {
        acceptBadAspectRatio = value
    }

    /**
     * Sets the required [AspectRatio]s. Called with a null or empty list to remove all
     * previously specified values.
     *
     * @param ratios required aspect ratios.
     */
    public fun setRequiredAspectRatios(ratios: List<AspectRatio>?) {
        aspectRatios = ratios ?: emptyList()
    }

    /**
     * Frames run one at a time, so the ratios and rect of interest pushed to the detector are the
     * ones used by this frame's detection.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // Without the license, no detection runs. Handlers get a Failure and the frame reports
        // false.
        if (!sapManager.checkFeature(SdkFeature.EdgeDetection)) {
            dispatchResult(FrameHandlerResult.Failure<SdkLicenseError>(SdkLicenseError(
                sapManager
                    .licenseInfo
                    .licenseStatusMessage
            )))
            return false
        }

        // Reapplied on every frame because the orientation, and so the width and height swap, can
        // change between frames.
        applyRequiredAspectRatios(previewFrame.frameOrientation)

        val finderRect = previewFrame.finderRect
        // The finder rect is used only when it exists and the option is on. Otherwise the whole
        // frame is scanned, limited by the visible rect.
        val useFinderRect = finderRect != null && detectInFinderRect
        val result = if (useFinderRect) {
            contourDetector.detectInArea(previewFrame.frameData,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                finderRect!!)
        } else {
            // The rect of interest is set only on this path; detectInArea takes its area directly.
            applyRectOfInterest(previewFrame.frameOrientation, previewFrame.visibleRect)
            contourDetector.detect(previewFrame.frameData,
                previewFrame.width,
                previewFrame.height)
        }

        // A null result counts as nothing detected, and the score becomes 0.0.
        var documentStatus = result?.status ?: DocumentDetectionStatus.ERROR_NOTHING_DETECTED

        // Only this status is upgraded; other OK_BUT_ statuses are kept.
        if (acceptBadAspectRatio && documentStatus === DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO) {
            documentStatus = DocumentDetectionStatus.OK
        }

        // Only a polygon from detectInArea is remapped; a whole-frame polygon is passed on as
        // returned.
        val polygon = if (finderRect == null || !useFinderRect) {
            result?.polygonF ?: emptyList()
        } else {
            result?.polygonF?.let {
                mapPolygonToView(it,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation,
                    RectF(finderRect))
            } ?: emptyList()
        }

        // Off-center and too-small checks apply only when detecting over the whole frame.
        val refinedStatus = if (detectInFinderRect) {
            documentStatus
        } else {
            refineStatus(previewFrame, documentStatus, polygon)
        }

        val detectedFrame = DetectedFrame(refinedStatus,
            polygon,
            previewFrame.frameOrientation,
            previewFrame.width,
            previewFrame.height,
            result?.detectionScore ?: 0.0,
            previewFrame.finderRect,
            aspectRatios)
        // Returns whether any handler reported the result as handled.
        return dispatchResult(FrameHandlerResult.Success<DetectedFrame>(detectedFrame))
    }

    private fun applyRequiredAspectRatios(frameOrientation: Int) {
        if (aspectRatios.isNotEmpty()) {
            val aspectRatios = aspectRatios.map { ratio: AspectRatio ->
                if (detectInFinderRect) {
                    AspectRatio(ratio.width, ratio.height)
                } else {
                    // At 90 or 270 degrees, width and height swap: a required 4:3 becomes 3:4 for
                    // the detector.
                    if (frameOrientation % 180 == 0) {
                        AspectRatio(ratio.width, ratio.height)
                    } else {
                        AspectRatio(ratio.height, ratio.width)
                    }
                }
            }
            contourDetector.setRequiredAspectRatios(aspectRatios)
        } else {
            contourDetector.setRequiredAspectRatios(emptyList())
        }
    }

    private fun applyRectOfInterest(frameOrientation: Int, rect: RectF?) {
        rect?.let {
            // Rotation is about (0.5, 0.5), so the rect is expected in 0..1 units. At 90 degrees,
            // (0.1, 0.2, 0.3, 0.4) becomes (0.6, 0.1, 0.8, 0.3).
            rotateRect(frameOrientation, it)?.let(contourDetector::setRectOfInterest)
        }
    }

    /**
     * Adds an instance of [DetectedFrame] handler bound to a subclass of this frame handler.
     *
     * @param handler is an instance of result handler.
     */
    public fun addResultHandler(handler: ResultHandler) {
        // Locked because dispatchResult iterates this set under the same lock.
        synchronized(resultHandlers) { resultHandlers.add(handler) }
    }

    /**
     * Removes a previously added instance of [DetectedFrame] handler.
     *
     * @param handler is an instance of result handler.
     */
    public fun removeResultHandler(handler: ResultHandler) {
        synchronized(resultHandlers) { resultHandlers.remove(handler) }
    }

    /**
     * Sets whether the detection runs only inside the finder rect of the frame.
     */
    public fun setDetectInFinderRect(detectInRect: Boolean) {
        this.detectInFinderRect = detectInRect
    }

    private fun refineStatus(
        previewFrame: Frame,
        documentStatus: DocumentDetectionStatus,
        polygon: List<PointF>
    ): DocumentDetectionStatus {
        val finderRect = previewFrame.finderRect

        // Without a finder rect there is nothing to compare against. Error statuses pass through
        // unchanged; only statuses with a found document are refined.
        if (finderRect == null || finderRect.isEmpty) {
            return documentStatus
        } else if (documentStatus != DocumentDetectionStatus.OK &&
            documentStatus != DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO &&
            documentStatus != DocumentDetectionStatus.OK_BUT_TOO_SMALL &&
            documentStatus != DocumentDetectionStatus.OK_BUT_BAD_ANGLES) {
            return documentStatus
        }

        val rotatedPolygon = PolygonHelper.rotatePolygon(polygon, previewFrame.frameOrientation.toFloat())
        // True for 0 or 180 degrees, where width and height stay as given. At 90 or 270 they swap.
        val keepsFrameSides = previewFrame.frameOrientation % 180 == 0
        val frameWidth = if (keepsFrameSides) previewFrame.width else previewFrame.height
        val frameHeight = if (keepsFrameSides) previewFrame.height else previewFrame.width
        // Points 0 and 2 are taken as opposite corners, so the polygon needs at least three
        // points. Coordinates are fractions of the frame: x 0.25 on a 1080-wide frame gives 270.
        val documentBox = Rect(
            (rotatedPolygon[0].x * frameWidth).toInt(),
            (rotatedPolygon[0].y * frameHeight).toInt(),
            (rotatedPolygon[2].x * frameWidth).toInt(),
            (rotatedPolygon[2].y * frameHeight).toInt()
        )

        // Off-center is checked first and wins over too small. Too small is reported only when
        // aspect ratios are required.
        return if (isOffCenter(
                finderRect,
                documentBox
            )
        ) {
            DocumentDetectionStatus.OK_BUT_OFF_CENTER
        } else if (aspectRatios.isNotEmpty() && isTooSmall(
                finderRect,
                documentBox
            )
        ) {
            DocumentDetectionStatus.OK_BUT_TOO_SMALL
        } else {
            documentStatus
        }
    }

    private fun rotateRect(frameOrientation: Int, rect: RectF?, px: Float = 0.5f,
                           py: Float = 0.5f): RectF? {
        return rect?.let { targetRect: RectF? ->
            return@let RectF(targetRect).apply {
                val transformMatrix = Matrix().apply { setRotate(frameOrientation.toFloat(), px, py) }
                transformMatrix.mapRect(this)
            }
        }
    }

    private fun mapPolygonToView(
        polygon: List<PointF>,
        frameWidth: Int,
        frameHeight: Int,
        frameOrientation: Int,
        rect: RectF
    ): List<PointF> {
        var frameWidth = frameWidth
        var frameHeight = frameHeight
        val keepsFrameSides = frameOrientation % 180 == 0

        if (!keepsFrameSides) {
            val tmp = frameWidth
            frameWidth = frameHeight
            frameHeight = tmp
        }

        val width = rect.width()
        val height = rect.height()
        val viewX = rect.left
        val viewY = rect.top

        val viewPolygon = ArrayList<PointF>(polygon.size)
        for (pt in polygon) {
            // Maps a point inside the rect to a fraction of the frame. With left 100, width 400, x
            // 0.5 and frameWidth 1000, the result is (100 + 200) / 1000 = 0.3.
            viewPolygon.add(PointF((viewX + pt.x * width) / frameWidth,
                (viewY + pt.y * height) / frameHeight))
        }

        return viewPolygon
    }
//endregion

    fun dispatchResult(result: FrameHandlerResult<DetectedFrame, SdkLicenseError>): Boolean {
        // `or` does not short-circuit, so every handler is called even after one returns true.
        return processResult {
            var hasHandlers = false
            synchronized(resultHandlers) {
                for (handler in resultHandlers) {
                    hasHandlers = hasHandlers or handler.handleResult(result)
                }
            }
            return@processResult hasHandlers
        }
    }

    /**
     * True when the document extends past any finder edge by more than the margin. With finder
     * left 100, document left 40 and margin 50, 60 > 50 gives true.
     */
    private fun isOffCenter(finderRect: Rect, documentRect: Rect): Boolean {
        val deviationLeft = finderRect.left - documentRect.left
        val deviationTop = finderRect.top - documentRect.top
        val deviationBottom = documentRect.bottom - finderRect.bottom
        val deviationRight = documentRect.right - finderRect.right

        return deviationLeft > offCenterMargin
            || deviationTop > offCenterMargin
            || deviationBottom > offCenterMargin
            || deviationRight > offCenterMargin
    }

    /**
     * True when the gap between the document and any finder edge exceeds the margin, with the
     * document lying inside.
     */
    private fun isTooSmall(finderRect: Rect, documentRect: Rect): Boolean {
        val deviationLeft = documentRect.left - finderRect.left
        val deviationTop = documentRect.top - finderRect.top
        val deviationBottom = finderRect.bottom - documentRect.bottom
        val deviationRight = finderRect.right - documentRect.right

        return deviationLeft > tooSmallMargin
            || deviationTop > tooSmallMargin
            || deviationBottom > tooSmallMargin
            || deviationRight > tooSmallMargin
    }

    /**
     * Wrapper for all detection results of [ContourDetectorFrameHandler] processing. Includes status, detected polygon, information
     * about the processed frame: width, height and rotation and detection score.
     */
    public class DetectedFrame(
        detectionStatus: DocumentDetectionStatus,
        polygon: List<PointF>?,
        frameOrientation: Int,
        frameWidth: Int,
        frameHeight: Int,
        detectionScore: Double,
        finderRect: Rect?,
        requiredPageAspectRatios: List<AspectRatio>?
    ) {

        /**
         * The detection status.
         *
         * @see DocumentDetectionStatus for possible values.
         */
        @JvmField
        public val status: DocumentDetectionStatus = detectionStatus
        /**
         * A null polygon throws NullPointerException here. The list is wrapped, not copied.
         */
        @JvmField
        public val polygon: List<PointF> = Collections.unmodifiableList(polygon)
        @JvmField
        public val frameOrientation: Int = frameOrientation
        @JvmField
        public val frameWidth: Int = frameWidth
        @JvmField
        public val frameHeight: Int = frameHeight
        @JvmField
        public val detectionScore: Double = detectionScore
        @JvmField
        public val finderRect: Rect? = finderRect
        /**
         * These are the ratios as configured, not the orientation-swapped ones passed to the
         * detector.
         */
        @JvmField
        public val requiredPageAspectRatios: List<AspectRatio>? = requiredPageAspectRatios
    }

    public fun interface ResultHandler : BaseResultHandler<DetectedFrame, SdkLicenseError>

    public abstract class ContourDetectorResultHandler :
        ResultHandler

    public companion object

}
