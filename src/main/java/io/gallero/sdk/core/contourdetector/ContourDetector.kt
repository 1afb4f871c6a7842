package io.gallero.sdk.core.contourdetector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.RestrictTo
import io.gallero.core.SelfDisposable
import io.gallero.sdk.AspectRatio
import java.io.IOException

/**
 * Each setter records its value in config and also pushes it to the current native instance, so
 * configureNative can replay the full configuration.
 */
class ContourDetector @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    private val contourDetectorType: Type
): SelfDisposable() {

    enum class Type {
        EDGE_BASED,
        ML_BASED,
    }

    /**
     * The defaults are size score 80, angle score 75, brightness threshold 50, no required aspect
     * ratios, and a region of interest covering the whole image in relative coordinates.
     */
    data class Config (
        private val acceptedSizeScore: Double = 80.0,
        private val acceptedAngleScore: Double = 75.0,
        private val acceptedBrightnessThreshold: Int = 50,
        private val requiredAspectRatios: List<PageAspectRatio> = listOf(),
        private val rectOfInterest: RectF = RectF(0f, 0f, 1f, 1f)
    ){
        val sizeScore: Double
            get() = acceptedSizeScore

        val angleScore: Double
            get() = acceptedAngleScore

        val brightnessThreshold
            get() = acceptedBrightnessThreshold

        val requiredAspectRatioList: List<PageAspectRatio>
            get() = requiredAspectRatios

        /**
         * This returns the stored RectF instance, which is mutable, so changing it alters config.
         */
        val rectOfInterestCopy: RectF
            get() = rectOfInterest
    }

    private var config: Config = Config()

    private fun applyConfig(nativeImplPtr: Long) {
        setAcceptedSizeScore(nativeImplPtr, config.sizeScore)
        setAcceptedAngleScore(nativeImplPtr, config.angleScore)
        setAcceptedBrightnessThreshold(nativeImplPtr, config.brightnessThreshold)
        setRequiredAspectRatios(nativeImplPtr, config.requiredAspectRatioList)
        // The native side takes left, top, width and height rather than right and bottom. For
        // example, RectF(0.1, 0.2, 0.9, 0.8) is sent as 0.1, 0.2, 0.8, 0.6.
        setRectOfInterest(nativeImplPtr,
                          config.rectOfInterestCopy.left.toDouble(),
                          config.rectOfInterestCopy.top.toDouble(),
                          config.rectOfInterestCopy.width().toDouble(),
                          config.rectOfInterestCopy.height().toDouble())
    }

    override fun configureNative(nativeImplPtr: Long) {
        applyConfig(nativeImplPtr)
    }

    override fun ctor(): Long {
        // Type selects the native variant. A zero pointer means native creation failed, and it is
        // reported as IllegalStateException.
        return ctor(contourDetectorType == Type.ML_BASED).also {
            if (it == 0L) throw IllegalStateException("Failed to create native resources.")
        }
    }

    /**
     * Run detection on the given Bitmap image
     *
     * @param bitmap The Bitmap image to detect the contours in
     * @return the contour detection result or null
     */
    @Synchronized
    fun detect(bitmap: Bitmap): DetectionResult? = runDisposing {
        detect(it, bitmap)
    }

    /**
     * Run contour detection on the given image file
     *
     * @param fileName full path, file name and extension of the image file to detect the contours in
     * @return the contour detection result or null
     * @throws IOException if the file can't be decoded to a Bitmap
     */
    @Synchronized
    @Throws(IOException::class)
    fun detect(fileName: String): DetectionResult? = runDisposing {
        // An undecodable file throws IOException before any native call. The decoded bitmap is
        // recycled once the result is obtained.
        val bitmap = createBitmapFromEncodedFile(fileName)
        val result = detect(it, bitmap)
        bitmap.recycle()
        result
    }

    /**
     * Run detection on the given encoded image data
     *
     * Before performing the detection, a Bitmap will be created via [BitmapFactory]`#decodeByteArray(data,0,data.length);`
     *
     * @param data encoded image data to detect the contours in
     * @return the contour detection result or null
     */
    @Synchronized
    fun detect(data: ByteArray): DetectionResult? = runDisposing {
        val bitmap = createBitmapFromEncodedData(data)
        val result = detect(it, bitmap)
        bitmap.recycle()
        result
    }

    /**
     * Run detection on the given NV21 image data
     *
     * @param nv21  NV21 image data (e.g. a camera frame) to detect the contours in
     * @param width NV21 image width
     * @param height NV21 image height
     * @return the contour detection result or null
     */
    @Synchronized
    fun detect(nv21: ByteArray, width: Int, height: Int): DetectionResult? = runDisposing {
        detectNV21(it, nv21, width, height)
    }

    /**
     * Only the finderRect area is searched. It is passed as left, top, width and height together
     * with the orientation.
     */
    @Synchronized
    fun detectInArea(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect
    ): DetectionResult?  = runDisposing {
        detectNV21InArea(
            it,
            nv21,
            width,
            height,
            finderRect!!.left,
            finderRect.top,
            finderRect.width(),
            finderRect.height(),
            orientation
        )
    }

    /**
     * Resets the polygon history kept by the native detector.
     */
    @Synchronized
    fun resetPolygonHistory() {
        runDisposing {
            resetPolygonHistory(it)
        }
    }


    @Synchronized
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        // The value is stored in config before it is sent to the native instance, so a later
        // configureNative applies it again.
        config = config.copy(acceptedAngleScore = acceptedAngleScore)
        runDisposing {
            setAcceptedAngleScore(it, acceptedAngleScore)
        }
    }

    @Synchronized
    fun setAcceptedBrightnessThreshold(acceptedBrightnessThreshold: Int) {
        config = config.copy(acceptedBrightnessThreshold = acceptedBrightnessThreshold)
        runDisposing {
            setAcceptedBrightnessThreshold(it, acceptedBrightnessThreshold)
        }
    }

    @Synchronized
    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        config = config.copy(acceptedSizeScore = acceptedSizeScore)
        runDisposing {
            setAcceptedSizeScore(it, acceptedSizeScore)
        }
    }

    /**
     * Sets a custom ROI (Region of Interest), a region inside an image to be analyzed by the ContourDetector.
     *
     * The default value for the RectOfInterest is RectF(0, 0, 1, 1), the full image.
     * @param rectOfInterest Defines a region of interest that has to be scanned.
     */
    @Synchronized
    fun setRectOfInterest(rectOfInterest: RectF) {
        config = config.copy(rectOfInterest = rectOfInterest)
        runDisposing {
            setRectOfInterest(
                it,
                rectOfInterest.left.toDouble(),
                rectOfInterest.top.toDouble(),
                rectOfInterest.width().toDouble(),
                rectOfInterest.height().toDouble()
            )
        }

    }
    @Synchronized
    fun setRequiredAspectRatios(requiredPageAspectRatios: List<AspectRatio>) {
        // The public AspectRatio values are converted to PageAspectRatio, which is the form the
        // native setter and config hold.
        val cppAspectRatioList = requiredPageAspectRatios.map { PageAspectRatio(it.width, it.height) }
        config = config.copy(requiredAspectRatios = cppAspectRatioList)
        runDisposing {
            setRequiredAspectRatios(it, requiredPageAspectRatios.map { ratio -> PageAspectRatio(ratio.width, ratio.height) })
        }
    }

    override external fun dtor(nativeImplPtr: Long)

    private external fun ctor(withMLBasedDetection: Boolean): Long

    internal external fun detect(ptr: Long, bitmap: Bitmap): DetectionResult?

    private external fun detectNV21(ptr: Long, data: ByteArray?, width: Int, height: Int): DetectionResult?

    private external fun detectNV21InArea(ptr: Long, data: ByteArray?, width: Int, height: Int, left: Int, top: Int, rectWidth: Int, rectHeight: Int, screenOrientation: Int): DetectionResult?

    private external fun resetPolygonHistory(ptr: Long)

    private external fun setAcceptedAngleScore(ptr: Long, acceptedAngleScore: Double)

    private external fun setAcceptedBrightnessThreshold(ptr: Long, acceptedBrightnessThreshold: Int)

    private external fun setAcceptedSizeScore(ptr: Long, acceptedSizeScore: Double)

    private external fun setRectOfInterest(ptr: Long, left: Double, top: Double, width: Double, height: Double)

    private external fun setRequiredAspectRatios(ptr: Long, requiredAspectRatios: List<PageAspectRatio>)


    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun createBitmapFromEncodedFile(fileName: String?): Bitmap {
            // Dithering is disabled and ARGB_8888 is forced, so detection always receives 32-bit
            // pixels. A null decode result becomes IOException.
            val imageOptions = BitmapFactory.Options()
            imageOptions.inDither = false
            imageOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            return BitmapFactory.decodeFile(fileName, imageOptions) ?:
                throw IOException("Can't open Bitmap")
        }

        @JvmStatic
        fun createBitmapFromEncodedData(data: ByteArray): Bitmap {
            // These are the same decode options as the file variant.
            val imageOptions = BitmapFactory.Options()
            imageOptions.inDither = false

            imageOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            return BitmapFactory.decodeByteArray(data, 0, data.size, imageOptions) ?:
                throw IllegalArgumentException("Can't decode Bitmap")
        }

    }
}
