package de.torrotia.myhealth.travel.country.domain.model

import de.torrotia.myhealth.travel.country.data.model.CountryDto

import java.io.File

/**
 * Class represents country.
 *
 * @property netdoctorId a unique id
 * @property flag a country flag
 * @property loadListFlag a small version of country  flag for list items
 * @property loadDetailFlag a big version of country  flag for detail presentation
 * @property name a name of country
 * @property isFavorite determines if country is marked as favorite country
 *
 * @constructor constructs a country object with all of its properties
 */
data class Country(
    val netdoctorId: Int,
    val flag: String?,
    val loadListFlag: File?,
    val loadDetailFlag: File?,
    val name: String?,
    var isFavorite: Boolean,
    val disclaimer: String?,
    val importantInformation: CountryImportantInformation,
    val healthInformation: CountryHealthInformation,
    val ministryOfForeignAffairs: CountryMinistryOfForeignAffairs,
    val embassy: CountryEmbassy,
) {
    /**
     * Builds a country from [CountryDto]; missing texts become empty strings and missing lists empty lists.
     */
    constructor(country: CountryDto) : this(
        netdoctorId = country.netdoctorId,
        flag = country.flag,
        loadListFlag = null,
        loadDetailFlag = null,
        name = country.name,
        isFavorite = country.isFavorite,
        disclaimer = country.countryInformation?.disclaimer,
        importantInformation = CountryImportantInformation(
            emergencyCall = country.countryInformation?.importantInformation?.emergencyCall ?: "",
            general = country.countryInformation?.importantInformation?.general
                ?.map { CountryContent(it.title, it.content) } ?: emptyList(),
            hints = country.countryInformation?.importantInformation?.hints
                ?.map { CountryContent(it.title, it.content) } ?: emptyList(),
            ehic = country.countryInformation?.importantInformation?.ehic
                ?.map { CountryContent(it.title, it.content) } ?: emptyList(),
            other = country.countryInformation?.importantInformation?.other
                ?.map { CountryContent(it.title, it.content) } ?: emptyList(),
        ),
        healthInformation = CountryHealthInformation(
            title = country.countryInformation?.healthInformation?.text?.title ?: "",
            content = country.countryInformation?.healthInformation?.text?.content ?: "",
            netDoctorInformation = country.countryInformation?.healthInformation?.netDoctorInformation
                ?.map { CountryNetDoctorInformation(it.title, it.content) } ?: emptyList(),
        ),
        ministryOfForeignAffairs = CountryMinistryOfForeignAffairs(
            references = country.countryInformation?.ministryOfForeignAffairs?.references ?: "",
            title = country.countryInformation?.ministryOfForeignAffairs?.text?.title ?: "",
            content = country.countryInformation?.ministryOfForeignAffairs?.text?.content ?: "",
        ),
        embassy = CountryEmbassy(
            designation = country.countryInformation?.embassy?.designation ?: "",
            postalAdress = country.countryInformation?.embassy?.postalAddress ?: "",
            city = country.countryInformation?.embassy?.city ?: "",
            phoneNumber = country.countryInformation?.embassy?.phoneNumber ?: "",
            faxNumber = country.countryInformation?.embassy?.faxNumber ?: "",
            email = country.countryInformation?.embassy?.email ?: "",
            homepage = country.countryInformation?.embassy?.homepage ?: "",
            businessHours = country.countryInformation?.embassy?.businessHours ?: "",
        )
    )
}
