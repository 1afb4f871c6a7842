/*
 * Parcelable presentation model holding a title, its content text and a references string for one
 * country.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryMinistryOfForeignAffairsEntity(
    val references: String,
    val title: String,
    val content: String
): Parcelable
