/*
 * Immutable record of three strings: references, a title and content.
 */
package de.torrotia.myhealth.travel.country.domain.model

data class CountryMinistryOfForeignAffairs(
    val references: String,
    val title: String,
    val content: String
)
