/*
 * Immutable embassy contact record; every field is a non-null string, and equality compares all
 * fields.
 */
package de.torrotia.myhealth.travel.country.domain.model

data class CountryEmbassy(
    val designation: String,
    val postalAdress: String,
    val city: String,
    val phoneNumber: String,
    val faxNumber: String,
    val email: String,
    val homepage: String,
    val businessHours: String
)
