package io.gallero.ehicscanner

import android.os.Parcelable
import io.gallero.ehicscanner.model.EhicCountryType
import kotlinx.parcelize.Parcelize

/**
 * These values are read only when EhicRecognizer creates its native instance. The defaults accept
 * birth and expiration years from 0 to 2999, with an empty country list.
 */
@Parcelize
data class EhicRecognizerParameters(
    /** Accepted countries of the EHIC document. */
    val acceptedCountries: List<EhicCountryType> = listOf(),

    /** Minimal year of birth used for validation. Default is 0. */
    val minBirthYear: Int = 0,

    /** Maximal year of birth used for validation. Default is 2999. */
    val maxBirthYear: Int = 2999,

    /* Minimal year of expiration used for validation. Default is 0. */
    val minExpirationYear: Int = 0,

    /** Maximal year of expiration used for validation. Default is 2999. */
    val maxExpirationYear: Int = 2999,

    /** Maximum attempts to detect country code. Default is 5*/
    val maxCountryDetectionAttempts: Int = 5,

    /** Maximum number of accumulated frames. Default is 10.*/
    val maxAccumulatedFrameCount: Int = 10,

    /** Minimum number of equal frames. Default is 4.*/
    val minEqualFrameCount: Int = 4
) : Parcelable
