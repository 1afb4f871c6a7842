/*
 * Holds an embassy's contact details as non-null strings; @Parcelize generates the Parcelable code
 * from the constructor properties, so instances can be put in a Bundle.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryEmbassyEntity(
    val designation:String,
    val postalAdress:String,
    val city:String,
    val phoneNumber:String,
    val faxNumber:String,
    val email:String,
    val homepage:String,
    val businessHours:String
): Parcelable
