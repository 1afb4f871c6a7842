/*
 * Kotlin side of a native quality analyzer built on SelfDisposable. Each analyze variant calls
 * runDisposing, which hands the native instance pointer to the lambda as it, and passes that
 * pointer to an external function for NV21, BGR, JPEG or Bitmap input. Two tunables are kept in
 * Kotlin fields. They reach the native side both through configureNative and through their
 * setters.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap
import io.gallero.core.SelfDisposable
import io.gallero.sdk.process.model.DocumentQuality

internal class NativeDocumentQualityAnalyzer : SelfDisposable() {

    /**
     * Image size limit of the native analyzer; passed on configuration and on every change.
     */
    var analyzerImageSizeLimit : Int = 2500
        set(value) {
            // The field is stored before the native call because configureNative reads the field,
            // so both paths send the same value.
            field = value
            runDisposing {
                setAnalyzerImageSizeLimit(it, value)
            }
        }

    /**
     * Minimum estimated number of symbols used by the native analyzer when deciding on
     * [DocumentQuality.NO_DOCUMENT]; passed on configuration and on every change.
     */
    var minEstimatedNumberOfSymbolsForNoDocument : Int = 20
        set(value) {
            // As with the size limit, the stored field is what configureNative later reads.
            field = value
            runDisposing {
                setMinEstimatedNumberOfSymbolsForNoDocument(it, value)
            }
        }

    fun analyze(nv21: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeNv21(it, nv21, width, height, orientation)
    }

    fun analyzeInBGR(bgr: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeBGR(it, bgr, width, height, orientation)
    }

    fun analyzeInJPEG(jpeg: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeJPEG(it, jpeg, width, height, orientation)
    }

    /**
     * This variant is used by DefaultDocumentQualityAnalyzer. The bitmap goes to native code with
     * only the orientation, and no width or height is passed.
     */
    fun analyzeInBitmap(bitmap: Bitmap, orientation: Int) = runDisposing {
        analyzeBitmap(it, bitmap, orientation)
    }

    override external fun ctor(): Long

    override external fun dtor(coreInstancePtr: Long)

    /**
     * Reads both properties at call time, so values assigned earlier through the setters are also
     * applied to the given pointer.
     */
    override fun configureNative(nativeImplPtr: Long) {
        setAnalyzerImageSizeLimit(nativeImplPtr, analyzerImageSizeLimit)
        setMinEstimatedNumberOfSymbolsForNoDocument(nativeImplPtr, minEstimatedNumberOfSymbolsForNoDocument)
    }

    private external fun setAnalyzerImageSizeLimit(coreInstancePtr: Long, sizeLimit: Int)

    private external fun setMinEstimatedNumberOfSymbolsForNoDocument(coreInstancePtr: Long, minEstimatedNumberOfSymbolsForNoDocument: Int)

    private external fun analyzeNv21(coreInstancePtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int): DocumentQuality

    private external fun analyzeBGR(coreInstancePtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int): DocumentQuality

    private external fun analyzeJPEG(coreInstancePtr: Long, jpeg: ByteArray, width: Int, height: Int, orientation: Int): DocumentQuality

    private external fun analyzeBitmap(coreInstancePtr: Long, bitmap: Bitmap, orientation: Int): DocumentQuality

}
