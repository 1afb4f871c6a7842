/*
 * Frame-count and OCR resolution settings passed to the native scanner through JNI.
 */
package io.gallero.vin

data class NativeVinScannerConfig(
    @JvmField val minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int,
    @JvmField val maximumNumberOfAccumulatedFrames: Int,
    @JvmField val ocrResolutionLimit: Int
)
