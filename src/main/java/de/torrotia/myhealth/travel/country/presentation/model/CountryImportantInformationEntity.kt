/*
 * Parcelable presentation model pairing a country's emergency number with four lists of
 * CountryGeneralEntity sections: general, hints, ehic and other.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryImportantInformationEntity(
    val emergencyCall: String,
    val general: List<CountryGeneralEntity>,
    val hints: List<CountryGeneralEntity>,
    val ehic: List<CountryGeneralEntity>,
    val other: List<CountryGeneralEntity>
) : Parcelable
