package io.gallero.sdk.core.processor

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.imagefilters.ParametricFilter

/**
 * A helper class that allows to apply filters on different image formats;
 * e.g. [Bitmap], byte[], NV21 etc. One of the obvious use cases
 * is when a used has captured his document,
 * after which a processed [Bitmap] is extracted for showing to the user.
 *
 * Sometimes, it may be necessary to set default JPEG quality for this class
 * as the instance of the [ImageProcessor] is released automatically
 * after processing operations have been finished.
 * To do this, you may use the JNI API of the [ImageProcessor]
 * by specifying a companion property [jpegQuality].
 */
class ImageProcessor {

    enum class ImageRotation {
        ROTATION_NONE, ROTATION_90_CLOCKWISE, ROTATION_180, ROTATION_90_COUNTERCLOCKWISE,
    }

    /**
     * Native handle owned by this instance; construction guarantees it is nonzero, and it stays
     * set after dispose, so every use checks disposed first.
     */
    private val pointer: Long
    private var disposed = false

    /**
     * Frees the native handle if dispose was never called; the disposed flag keeps this from
     * releasing it a second time.
     */
    fun finalize() {
        dispose()
    }

    fun dispose() {
        // Set before dtor so repeated dispose calls, including from finalize, release the handle
        // only once.
        if (disposed) return
        disposed = true

        dtor(pointer)
    }

    constructor(bitmap: Bitmap) {
        this.pointer = ctorBitmap(bitmap)
        // A zero handle means native creation failed; throwing keeps an unusable instance from
        // existing.
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(path: String) {
        this.pointer = ctorPath(path)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(encodedBytes: ByteArray) {
        this.pointer = ctorEncodedBuffer(encodedBytes)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(nv21: ByteArray, width: Int, height: Int) {
        this.pointer = ctorNv21(nv21, width, height)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    /**
     * The new instance has its own handle and disposed flag, so disposing one does not mark the
     * other as disposed.
     */
    constructor(processor: ImageProcessor) {
        if (processor.disposed) {
            throw IllegalStateException("Source processor has already been disposed.")
        }
        pointer = ctorClone(processor.pointer)
        if (pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    /** Applies a [ParametricFilter] to the image in the internal buffer */
    fun applyFilter(filter: ParametricFilter) {
        // After dispose, mutating calls silently do nothing instead of throwing.
        if (disposed) return

        applyFilter(pointer, filter)
    }

    /** Crops the image to the given [List] of [PointF] instances */
    fun crop(polygon: List<PointF>) {
        if (disposed) return

        crop(pointer, polygon)
    }


    /** Returns the processed image encoded in the format given by [extension] */
    fun encodedProcessedImage(extension: String): ByteArray? {
        if (disposed) return null

        val result = encodedProcessedImage(pointer, extension)
        // Extraction ends this instance: any later call returns null or false, or does nothing.
        dispose() // Dispose after a processed image has been extracted.
        return result
    }

    /** Returns a processed image as a [Bitmap] instance */
    fun processedImage(): Bitmap? {
        if (disposed) return null

        val bitmap = processedImage(pointer)
        dispose() // Dispose after a processed image has been extracted.
        return bitmap
    }

    /** Resize the image by passing the max side value */
    fun resize(maxSize: Int) {
        if (disposed) return

        resize(pointer, maxSize)
    }

    /** Rotate the image */
    fun rotate(rotation: ImageRotation) {
        if (disposed) return

        rotate(pointer, rotation)
    }

    /** Saves the processed image to a [String] path */
    fun saveProcessedImage(path: String): Boolean {
        // False means either this instance was already disposed or saving failed.
        if (disposed) return false

        val result = saveProcessedImage(pointer, path)
        dispose() // Dispose after a processed image has been saved.
        return result
    }

    //region Internal JNI APIs
    private external fun ctorPath(path: String): Long

    private external fun ctorBitmap(bitmap: Bitmap): Long

    private external fun ctorNv21(nv21: ByteArray, width: Int, height: Int): Long

    private external fun ctorEncodedBuffer(encodedBytes: ByteArray): Long

    private external fun ctorClone(ptr: Long): Long

    private external fun encodedProcessedImage(ptr: Long, extension: String): ByteArray

    private external fun processedImage(ptr: Long): Bitmap

    private external fun applyFilter(ptr: Long, filter: ParametricFilter)

    private external fun rotate(ptr: Long, rotation: ImageRotation)

    private external fun resize(ptr: Long, maxSize: Int)

    private external fun saveProcessedImage(ptr: Long, path: String): Boolean

    private external fun crop(ptr: Long, polygon: List<PointF>)

    private external fun dtor(ptr: Long)
    //endregion

    companion object {

        // Backed by native static state rather than by an instance, so it is not tied to any
        // single ImageProcessor.
        @JvmStatic
        var jpegQuality: Int
            /** Returns default JPEG quality. */
            get() = getDefaultJpegQuality()

            /** Sets default JPEG quality. */
            set(quality) {
                setDefaultJpegQuality(quality)
            }

        @JvmStatic
        private external fun setDefaultJpegQuality(quality: Int)

        @JvmStatic
        private external fun getDefaultJpegQuality(): Int
    }

}
