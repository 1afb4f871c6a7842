/*
 * Holds one titled text; the country mapping builds one for each entry in the general, hints, ehic
 * and other lists.
 */
package de.torrotia.myhealth.travel.country.domain.model

data class CountryContent(
    val title: String,
    val content: String
)
