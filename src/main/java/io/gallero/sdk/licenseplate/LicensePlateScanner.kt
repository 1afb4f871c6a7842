package io.gallero.sdk.licenseplate

import android.graphics.Rect

/**
 * Scanner for detecting and reading the license plate in an image.
 */
public interface LicensePlateScanner {

    /**
     * Scan for the license plate number in an image.
     * @return a [LicensePlateScanResult] containing the result of the scanning attempt,
     * or null if there is no result.
     */
    public fun scan(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        rect: Rect?
    ): LicensePlateScanResult?
}
