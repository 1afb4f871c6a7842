/*
 * Parcelable presentation copy of the domain CountrySos, with a mutable, nullable name and
 * emergency number.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import de.torrotia.myhealth.travel.country.domain.model.CountrySos
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySosEntity(
    var name: String?,
    var emergencyCall: String?
) : Parcelable {
    /**
     * Maps a domain CountrySos field-for-field into this model.
     */
    constructor(country: CountrySos) : this(country.name, country.emergencyCall)
}
