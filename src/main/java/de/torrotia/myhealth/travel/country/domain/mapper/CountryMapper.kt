/*
 * Converts a CountryDto and its nested, optional section DTOs into the domain Country model. Only
 * countryDtoToCountry is public, and it calls one private helper per nested section. When a
 * section is absent, it passes a default-constructed DTO instead, so each helper always receives a
 * non-null input. The helpers replace null strings with "" and null lists with emptyList. Flag
 * file references come from the CountryFileRepository passed in, and the mapper itself keeps no
 * state.
 */
package de.torrotia.myhealth.travel.country.domain.mapper

import de.torrotia.myhealth.travel.country.data.model.CountryContentDto
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto
import de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto
import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.model.CountryContent
import de.torrotia.myhealth.travel.country.domain.model.CountryEmbassy
import de.torrotia.myhealth.travel.country.domain.model.CountryHealthInformation
import de.torrotia.myhealth.travel.country.domain.model.CountryImportantInformation
import de.torrotia.myhealth.travel.country.domain.model.CountryMinistryOfForeignAffairs
import de.torrotia.myhealth.travel.country.domain.model.CountryNetDoctorInformation
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository

class CountryMapper {

    /**
     * All functions live in the companion object, so callers use CountryMapper.countryDtoToCountry
     * without creating an instance.
     */
    companion object {

        /**
         * Copies title and content unchanged; it is used for every entry of the general, ehic,
         * hints and other lists.
         */
        private fun countryContentDtoToCountryContent(countryContentDto: CountryContentDto): CountryContent {
            return CountryContent(
                title = countryContentDto.title,
                content = countryContentDto.content
            )
        }

        /**
         * Does the same copy as the helper above but into CountryNetDoctorInformation, and is used
         * only for the health section's net-doctor list.
         */
        private fun countryContentDtoToCountryNetDoctorInformation(countryContentDto: CountryContentDto): CountryNetDoctorInformation {
            return CountryNetDoctorInformation(
                title = countryContentDto.title,
                content = countryContentDto.content
            )
        }

        /**
         * Each of the eight nullable embassy fields becomes "" when null, so the empty default
         * CountryEmbassyDto yields an embassy whose fields are all empty strings.
         */
        private fun countryEmbassyDtoToCountryEmbassy(countryEmbassyDto: CountryEmbassyDto): CountryEmbassy {
            return CountryEmbassy(
                designation = countryEmbassyDto.designation ?: "",
                postalAdress = countryEmbassyDto.postalAddress ?: "",
                city = countryEmbassyDto.city ?: "",
                phoneNumber = countryEmbassyDto.phoneNumber ?: "",
                faxNumber = countryEmbassyDto.faxNumber ?: "",
                email = countryEmbassyDto.email ?: "",
                homepage = countryEmbassyDto.homepage ?: "",
                businessHours = countryEmbassyDto.businessHours ?: ""
            )
        }

        /**
         * Title and content come from the optional nested text and fall back to "" when text or
         * the value is null; netDoctorInformation is mapped entry by entry with no null fallback,
         * keeping its order and size.
         */
        private fun countryHealthInformationDtoToCountryHealthInformation(countryHealthInformationDto: CountryHealthInformationDto): CountryHealthInformation {
            return CountryHealthInformation(
                title = countryHealthInformationDto.text?.title ?: "",
                content = countryHealthInformationDto.text?.content ?: "",
                netDoctorInformation = countryHealthInformationDto.netDoctorInformation.map { dto ->
                    countryContentDtoToCountryNetDoctorInformation(
                        dto
                    )
                }
            )
        }

        /**
         * Each of the four content lists is mapped element by element when present and becomes
         * emptyList when null. For example, a DTO with two general entries and null hints gives
         * two CountryContent items and an empty hints list. emergencyCall falls back to "".
         */
        private fun countryImportantInformationDtoToCountryImportantInformation(countryImportantInformationDto: CountryImportantInformationDto): CountryImportantInformation =
            CountryImportantInformation(
                emergencyCall = countryImportantInformationDto.emergencyCall ?: "",
                general = countryImportantInformationDto.general?.map { dto ->
                    countryContentDtoToCountryContent(
                        dto
                    )
                } ?: emptyList(),
                ehic = countryImportantInformationDto.ehic?.map { dto ->
                    countryContentDtoToCountryContent(
                        dto
                    )
                } ?: emptyList(),
                hints = countryImportantInformationDto.hints?.map { dto ->
                    countryContentDtoToCountryContent(
                        dto
                    )
                } ?: emptyList(),
                other = countryImportantInformationDto.other?.map { dto ->
                    countryContentDtoToCountryContent(
                        dto
                    )
                } ?: emptyList()
            )

        /**
         * references becomes "" when null, while title and content both become "" if text itself
         * is missing.
         */
        private fun countryMinistryOfForeignAffairsDtoToCountryMinistryOfForeignAffairs(countryMinistryOfForeignAffairsDto: CountryMinistryForeignAffairsDto) =
            CountryMinistryOfForeignAffairs(
                references = countryMinistryOfForeignAffairsDto.references ?: "",
                title = countryMinistryOfForeignAffairsDto.text?.title ?: "",
                content = countryMinistryOfForeignAffairsDto.text?.content ?: ""
            )

        /**
         * fileRepository is used only to resolve the two flag references. Any section missing from
         * countryInformation, or all of them when countryInformation is null, is replaced by a
         * default DTO, so the returned Country always holds non-null section objects.
         */
        fun countryDtoToCountry(
            countryDto: CountryDto,
            fileRepository: CountryFileRepository
        ): Country {
            // netdoctorId, flag, name and isFavorite are copied as is; disclaimer is null whenever
            // countryInformation is null.
            return Country(
                netdoctorId = countryDto.netdoctorId,
                flag = countryDto.flag,
                loadListFlag = countryDto.name?.let {
                    // The guard checks name, while the value passed on is flag; when name is null,
                    // the repository is not called and loadListFlag stays null.
                    fileRepository.mapFlagNameToFile(
                        countryDto.flag.toString(),
                        "png",
                        "countries"
                    )
                },
                loadDetailFlag = countryDto.name?.let {
                    // This is the same lookup with the same name guard, differing only in the
                    // third argument "country", so a null name leaves both flag references null.
                    fileRepository.mapFlagNameToFile(
                        countryDto.flag.toString(),
                        "png",
                        "country"
                    )
                },
                name = countryDto.name,
                isFavorite = countryDto.isFavorite,
                disclaimer = countryDto.countryInformation?.disclaimer,
                importantInformation = countryImportantInformationDtoToCountryImportantInformation(
                    countryDto.countryInformation?.importantInformation ?: CountryImportantInformationDto()
                ),
                healthInformation = countryHealthInformationDtoToCountryHealthInformation(
                    countryDto.countryInformation?.healthInformation ?: CountryHealthInformationDto()
                ),
                ministryOfForeignAffairs = countryMinistryOfForeignAffairsDtoToCountryMinistryOfForeignAffairs(
                    countryDto.countryInformation?.ministryOfForeignAffairs ?: CountryMinistryForeignAffairsDto()
                ),
                embassy = countryEmbassyDtoToCountryEmbassy(
                    countryDto.countryInformation?.embassy ?: CountryEmbassyDto()
                )
            )
        }
    }
}
