package io.gallero.sdk.mcrecognizer

import android.graphics.Rect
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult

/**
 * The main, core interface for the Medical Certificate Recognizer.
 * Scans a document and returns the [MedicalCertificateRecognizerResult]
 */
public interface MedicalCertificateRecognizer {

    /**
     * This method starts recognition on the given frame
     *
     * @param nv21 - frame data of NV21 image
     * @param width - width of the frame
     * @param height - height of the frame
     * @param orientation - orientation of the image
     * @param considerAreaDisplayMode - consider display mode of the scan area
     * @param fastMode - fast mode flag
     * @param hammingDistance - hamming distance flag
     * @param visibleRect - defined [Rect] of the scan area
     * @return the [MedicalCertificateRecognizerResult], or null
     */
    public fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        considerAreaDisplayMode: Boolean,
        fastMode: Boolean,
        hammingDistance: Boolean,
        visibleRect: Rect
    ): MedicalCertificateRecognizerResult?
}
