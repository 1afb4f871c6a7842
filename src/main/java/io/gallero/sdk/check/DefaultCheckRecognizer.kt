/*
 * Wraps the native check recognizer and turns its output into SDK results. The full-frame and
 * finder variants both recognize the NV21 data. On success, and only when an image is requested,
 * they also build an image by rotating the frame and, for the finder variant, cropping it to the
 * finder corners. A null native result gives null.
 */
package io.gallero.sdk.check

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.check.entity.RootDocumentType
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.check.entity.toCheckRecognizerResult
import io.gallero.sdk.process.ImageProcessor

/** Default implementation of [CheckRecognizer]. */
class DefaultCheckRecognizer : CheckRecognizer {

    private val recognizer = io.gallero.check.CheckRecognizer()
    /**
     * Passed to every result conversion; nothing shown here adds to it.
     */
    private var rootDocumentTypes: ArrayList<RootDocumentType> = arrayListOf()

    override fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnImage: Boolean,
    ): CheckRecognizerResult? {
        val result = recognizer.recognizeNv21(nv21, width, height, orientation)
        // No image is built unless recognition succeeded and the caller asked for one.
        val image = if (result?.status == CheckRecognizerStatus.SUCCESS && returnImage) {
            ImageProcessor(nv21, width, height).rotate(orientation).processedImage
        } else {
            null
        }
        return result?.toCheckRecognizerResult(rootDocumentTypes, image)
    }

    override fun recognizeInFinder(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        returnImage: Boolean,
    ): CheckRecognizerResult? {
        val result = recognizer.recognizeNv21InArea(
            nv21, width, height, orientation, finderRect
        )
        val image = if (result?.status == CheckRecognizerStatus.SUCCESS && returnImage) {
            // Crop corners are fractions of the rotated frame, not pixel coordinates.
            val polygon = getFinderCorners(width, height, orientation, finderRect)
            ImageProcessor(nv21, width, height)
                .rotate(orientation)
                .crop(polygon)
                .processedImage
        } else {
            null
        }
        return result?.toCheckRecognizerResult(rootDocumentTypes, image)
    }

    /**
     * Converts the finder rectangle to fractions of the frame size after rotation. The corners
     * come in this order: top-left, top-right, bottom-left, bottom-right.
     */
    private fun getFinderCorners(
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
    ): ArrayList<PointF> {
        // At 90 or 270 degrees the rotated frame's width is the raw height. For a 1920x1080 frame
        // at 90, a finder left edge of 108 becomes 108 / 1080 = 0.1.
        val rectHalfWidth = when (orientation) {
            90, 270 -> height
            else -> width
        }
        val rectHalfHeight = if (orientation == 90 || orientation == 270) width else height

        val finderRectF = RectF(
            finderRect.left.toFloat() / rectHalfWidth,
            finderRect.top.toFloat() / rectHalfHeight,
            finderRect.right.toFloat() / rectHalfWidth,
            finderRect.bottom.toFloat() / rectHalfHeight,
        )

        return ArrayList<PointF>().apply {
            add(PointF(finderRectF.left, finderRectF.top))
            add(PointF(finderRectF.right, finderRectF.top))
            add(PointF(finderRectF.left, finderRectF.bottom))
            add(PointF(finderRectF.right, finderRectF.bottom))
        }
    }
}
