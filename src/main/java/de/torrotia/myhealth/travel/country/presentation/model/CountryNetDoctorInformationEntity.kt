/*
 * Parcelable title-and-content pair, so it can travel between Android components in a Parcel.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryNetDoctorInformationEntity(
    val title: String,
    val content: String
) : Parcelable
