/*
 * Groups one emergency-call string with four lists of CountryContent, kept apart by category.
 */
package de.torrotia.myhealth.travel.country.domain.model

data class CountryImportantInformation(
    val emergencyCall: String,
    val general: List<CountryContent>,
    val hints: List<CountryContent>,
    val ehic: List<CountryContent>,
    val other: List<CountryContent>
)
