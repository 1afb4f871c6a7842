/*
 * Fluent wrapper around the core ImageProcessor. One of four constructors loads the image from a
 * Bitmap, a file path, JPEG bytes or an NV21 buffer. After that, crop, rotate, resize and
 * applyFilter each forward to the core object in the order they are called and return this, so
 * calls can be chained. processedImage then reads the result from the core processor.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.dispose.Disposable
import io.gallero.sdk.imagefilters.ParametricFilter

class ImageProcessor : Disposable {

    companion object

    private val lock = Object()

    private var coreProcessor: io.gallero.sdk.core.processor.ImageProcessor

    constructor(bitmap: Bitmap) {
        this.coreProcessor = io.gallero.sdk.core.processor.ImageProcessor(bitmap)
    }

    constructor(imagePath: String) {
        this.coreProcessor = io.gallero.sdk.core.processor.ImageProcessor(imagePath)
    }

    constructor(jpeg: ByteArray) {
        this.coreProcessor = io.gallero.sdk.core.processor.ImageProcessor(jpeg)
    }

    /**
     * @param nv21 NV21 byte buffer.
     */
    constructor(nv21: ByteArray, width: Int, height: Int) {
        this.coreProcessor = io.gallero.sdk.core.processor.ImageProcessor(nv21, width, height)
    }

    fun crop(polygon: List<PointF>): ImageProcessor {
        coreProcessor.crop(polygon)
        return this
    }

    fun rotate(degrees: Int): ImageProcessor {
        // Only exactly 90, 180 and 270 map to a rotation. Any other value falls back to
        // ROTATION_NONE, so rotate(450) and rotate(-90) both leave the image unturned.
        val rotation: io.gallero.sdk.core.processor.ImageProcessor.ImageRotation = when(degrees) {
            90 -> io.gallero.sdk.core.processor.ImageProcessor.ImageRotation.ROTATION_90_CLOCKWISE
            180 -> io.gallero.sdk.core.processor.ImageProcessor.ImageRotation.ROTATION_180
            // A 270-degree clockwise turn is expressed as a 90-degree counterclockwise one.
            270 -> io.gallero.sdk.core.processor.ImageProcessor.ImageRotation.ROTATION_90_COUNTERCLOCKWISE
            else -> io.gallero.sdk.core.processor.ImageProcessor.ImageRotation.ROTATION_NONE
        }
        coreProcessor.rotate(rotation)
        return this
    }

    fun resize(maxLength: Int): ImageProcessor {
        coreProcessor.resize(maxLength)
        return this
    }

    fun applyFilter(filter: ParametricFilter): ImageProcessor {
        coreProcessor.applyFilter(filter)
        return this
    }

    val processedImage: Bitmap? get() {
        return coreProcessor.processedImage()
    }
}
