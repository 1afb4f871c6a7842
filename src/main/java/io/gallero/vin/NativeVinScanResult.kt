/*
 * Carries the recognized string, confidence and validation flag from a native scan.
 */
package io.gallero.vin

data class NativeVinScanResult(
    val rawString: String,
    val confidenceValue: Double,
    val validationSuccessful: Boolean
)
