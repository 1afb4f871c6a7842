/*
 * Adapts a native plate scanner to the LicensePlateScanner interface. Construction resolves the
 * OCR blob directory and hands its path to the native scanner. Each scan passes the NV21 frame,
 * size, orientation and optional rect straight through. It then copies the native result's fields
 * one by one into a parcelable LicensePlateScanResult.
 */
package io.gallero.sdk.licenseplate

import android.graphics.Rect
import io.gallero.licenseplate.NativeLicensePlateScanner
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import java.io.IOException

internal class DefaultLicensePlateScanner(blobManager: BlobManager) : LicensePlateScanner {

    private val nativeScanner: NativeLicensePlateScanner

    // Plate Configuration
    var minPlateLength = 2
    var maxPlateLength = 3
    var validationEnabled = true
    var strategy: LicensePlateScanStrategy = LicensePlateScanStrategy.LicensePlateML

    init {
        val path: String = try {
            blobManager.getOcrBlobsDirectory().path
        } catch (e: IOException) {
            // An IOException while locating the blob directory becomes an unchecked
            // OcrBlobRuntimeException, so construction fails instead of producing a scanner
            // without trained data.
            throw OcrBlobRuntimeException("OCR trained data is not available.")
        }
        nativeScanner = NativeLicensePlateScanner(path)
    }

    // Plate Scanner
    override fun scan(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        rect: Rect?
    ): LicensePlateScanResult? {
        val result = nativeScanner.scanNv21(nv21, width, height, orientation, rect)
        // A null native result is returned as null, not as an empty result object.
        return if (result != null) {
            LicensePlateScanResult(
                result.countryCode,
                result.licensePlate,
                result.rawString,
                result.confidenceValue,
                result.validationSuccessful,
                result.croppedImage
            )
        } else null
    }
}
