/*
 * Titled health text paired with a list of CountryNetDoctorInformation entries.
 */
package de.torrotia.myhealth.travel.country.domain.model

data class CountryHealthInformation(
    val title: String,
    val content: String,
    val netDoctorInformation: List<CountryNetDoctorInformation>
)
