package io.gallero.licenseplate

import android.graphics.Bitmap

/**
 * One plate read by [NativeLicensePlateScanner].
 */
data class NativeLicensePlateScanResult(
    val countryCode: String,
    val licensePlate: String,
    val rawString: String,
    val confidenceValue: Double,
    val validationSuccessful: Boolean,
    val croppedImage: Bitmap?
)
