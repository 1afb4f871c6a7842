/*
 * Holds one scan's text, confidence and validation outcome, made Parcelable through Parcelize.
 */
package io.gallero.sdk.vin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VinScanResult(
        val rawText: String,
        val confidenceValue: Double,
        val validationSuccessful: Boolean
) : Parcelable
