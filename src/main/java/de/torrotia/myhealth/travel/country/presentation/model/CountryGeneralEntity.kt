/*
 * A non-null title and content pair, used for each entry of the general, ehic, hints and other
 * lists.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Parcelize
data class CountryGeneralEntity(
    val title: String,
    val content: String
) : Parcelable
