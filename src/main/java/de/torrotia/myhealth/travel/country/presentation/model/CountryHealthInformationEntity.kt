/*
 * Health section of a country: a non-null title and content plus a list of net doctor entries,
 * built by the CountryEntity constructor and parcelled along with it.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Parcelize
data class CountryHealthInformationEntity(
    val title: String,
    val content: String,
    val netDoctorInformation: List<CountryNetDoctorInformationEntity>
) : Parcelable
