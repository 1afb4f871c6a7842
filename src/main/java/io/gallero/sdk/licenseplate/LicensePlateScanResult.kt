package io.gallero.sdk.licenseplate

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so results can cross component boundaries; croppedImage is parceled along with the
 * text fields when it is present.
 */
@Parcelize
data class LicensePlateScanResult(
    /**
     * License plate country code
     */
    val countryCode: String,

    /**
     * The scanned license plate
     */
    val licensePlate: String,

    /**
     * The scanned license plate as raw string
     */
    val rawString: String,

    /**
     * A value describing the confidence of the scanned result.
     */
    val confidenceValue: Double,

    /**
     * Indicates if the validation was successful.
     */
    val validationSuccessful: Boolean,

    /**
     * The cropped bitmap image. Can be null.
     */
    val croppedImage: Bitmap?
) : Parcelable
