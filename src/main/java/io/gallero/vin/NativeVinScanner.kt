/*
 * Wraps a native VIN scanner whose pointer the SelfDisposable base manages: ctor creates it,
 * configureNative pushes the Kotlin-held config and dtor releases it. Scans and reconfigurations
 * run through runDisposing, which hands the pointer to the JNI call.
 */
package io.gallero.vin

import android.graphics.Rect
import io.gallero.core.SelfDisposable

class NativeVinScanner : SelfDisposable() {

    companion object {
        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2
        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3
        const val DEFAULT_OCR_RESOLUTION_LIMIT = 0
    }

    @JvmField
    var config: NativeVinScannerConfig = NativeVinScannerConfig(
        minimumNumberOfRequiredFramesWithEqualRecognitionResult = DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT,
        maximumNumberOfAccumulatedFrames = DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT,
        ocrResolutionLimit = DEFAULT_OCR_RESOLUTION_LIMIT
    )

    /**
     * Sends whatever config currently holds, including values from an earlier setConfiguration
     * call.
     */
    override fun configureNative(nativeImplPtr: Long) {
        jniSetConfiguration(nativeImplPtr, config)
    }

    override fun ctor(): Long {
        return nativeCtor()
    }

    external override fun dtor(nativeImplPtr: Long)

    fun setConfiguration(config: NativeVinScannerConfig) {
        // This is stored before the native call, so configureNative also sends the new value and
        // not only the current native object.
        this.config = config
        runDisposing { nativeImplPtr ->
            jniSetConfiguration(nativeImplPtr, config)
        }
    }

    /**
     * Returns whatever the JNI scan returns, which may be null; orientation 0 and a null
     * finderRect are the defaults.
     */
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null
    ): NativeVinScanResult? {
        return runDisposing { nativeImplPtr ->
            jniScanNv21(nativeImplPtr, nv21, width, height, orientation, finderRect)
        }
    }

    private external fun nativeCtor(): Long

    private external fun jniSetConfiguration(nativeImplPtr: Long, config: NativeVinScannerConfig)

    private external fun jniScanNv21(
        nativeImplPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
    ): NativeVinScanResult?
}
