/*
 * Declares the suspending network calls: a parsed country list, and a raw flag-icon body for a
 * given density and type.
 */
package de.torrotia.myhealth.travel.country.data.provider

import de.torrotia.myhealth.travel.country.data.model.CountryDto
import okhttp3.ResponseBody

interface NetworkDataProvider {

    suspend fun getCountries(): List<CountryDto>

    suspend fun getCountryFlagIcons(density: Float, type: String): ResponseBody
}
