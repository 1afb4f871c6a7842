/*
 * Pairs a nullable country name with a nullable emergency number, built from a CountryDto.
 */
package de.torrotia.myhealth.travel.country.domain.model

import de.torrotia.myhealth.travel.country.data.model.CountryDto

data class CountrySos(val name: String?, val emergencyCall: String?) {
    /**
     * emergencyCall is null when countryInformation or importantInformation is null.
     */
    constructor(country: CountryDto) : this(
        name = country.name,
        emergencyCall = country.countryInformation?.importantInformation?.emergencyCall
    )
}
