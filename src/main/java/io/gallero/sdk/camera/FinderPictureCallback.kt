/*
 * Turns captured picture bytes into a Bitmap for subclasses. It rotates the image by the reported
 * rotation, crops it to the finder corners when any are given, then calls onFrameCaptured.
 */
package io.gallero.sdk.camera

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.process.ImageProcessor

abstract class FinderPictureCallback : BasePictureCallback {

    abstract fun onFrameCaptured(frame: Bitmap?, captureInfo: CaptureInfo): Unit

    override fun onPictureTaken(image: ByteArray, rotation: Int, finderRect: List<PointF>, capturedAutomatically: Boolean) {
        val processor = ImageProcessor(image)
        processor.rotate(rotation)
        if (finderRect.isNotEmpty()) {
            processor.crop(finderRect)
        }
        // Orientation is reported as 0 because the rotation was already applied to the pixels;
        // processedImage may be null.
        onFrameCaptured(processor.processedImage, CaptureInfo(0, capturedAutomatically))
    }
}
