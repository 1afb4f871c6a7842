/*
 * Pairs country health content with a disclaimer string kept beside it.
 */
package de.torrotia.myhealth.travel.country.presentation.model

data class CountryContentWithDisclaimerEntity(
    val countryContent : CountryNetDoctorInformationEntity,
    val disclaimer : String
) {
}
