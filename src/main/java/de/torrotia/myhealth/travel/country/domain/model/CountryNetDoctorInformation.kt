package de.torrotia.myhealth.travel.country.domain.model

/**
 * One net doctor entry of a country's health information: title and text.
 */
data class CountryNetDoctorInformation(
    val title: String,
    val content: String
)
