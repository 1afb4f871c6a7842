/*
 * Converts a country between its domain model and its presentation entity, in both directions,
 * field by field. The two public functions walk the same structure: top-level fields, the four
 * important-information sections, health information with its net doctor list, the ministry of
 * foreign affairs block and the embassy block. Lists are converted element by element through the
 * private helpers, which keeps their order and size, so an empty list yields an empty list. No
 * state is kept between calls; each call builds new top-level and nested objects and passes the
 * remaining field values through unchanged.
 */
package de.torrotia.myhealth.travel.country.presentation.mapper

import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.model.CountryContent
import de.torrotia.myhealth.travel.country.domain.model.CountryEmbassy
import de.torrotia.myhealth.travel.country.domain.model.CountryHealthInformation
import de.torrotia.myhealth.travel.country.domain.model.CountryImportantInformation
import de.torrotia.myhealth.travel.country.domain.model.CountryMinistryOfForeignAffairs
import de.torrotia.myhealth.travel.country.domain.model.CountryNetDoctorInformation
import de.torrotia.myhealth.travel.country.presentation.model.CountryEmbassyEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryGeneralEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryHealthInformationEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryImportantInformationEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryMinistryOfForeignAffairsEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryNetDoctorInformationEntity

/**
 * Only companion functions are defined, so callers use them on the class itself and never need an
 * instance.
 */
class CountryEntityMapper {

    companion object {
        /**
         * Maps one entry of any important-information section from entity to domain by copying its
         * title and content.
         */
        private fun countryContentEntityToCountryContent(
            countryGeneralEntity: CountryGeneralEntity
        ): CountryContent {
            return CountryContent(
                countryGeneralEntity.title,
                countryGeneralEntity.content
            )
        }

        /**
         * Reverse of the entry mapping above, used for all four sections by
         * countryInCountryEntity.
         */
        private fun countryContentToCountryContentEntity(
            countryContent: CountryContent
        ): CountryGeneralEntity {
            return CountryGeneralEntity(
                countryContent.title,
                countryContent.content
            )
        }

        /**
         * Copies title and content of one net doctor domain entry into its entity; used only by
         * countryInCountryEntity.
         */
        private fun countryContentToCountryNetDoctorInformationEntity(
            countryNetDoctorInformation: CountryNetDoctorInformation
        ): CountryNetDoctorInformationEntity {
            return CountryNetDoctorInformationEntity(
                countryNetDoctorInformation.title,
                countryNetDoctorInformation.content
            )
        }

        /**
         * Copies title and content of one net doctor entity into its domain entry; used only by
         * countryEntityInCountry.
         */
        private fun countryNetDoctorInformationEntityToCountryNetDoctorInformation(
            countryNetDoctorInformationEntity: CountryNetDoctorInformationEntity
        ): CountryNetDoctorInformation {
            return CountryNetDoctorInformation(
                countryNetDoctorInformationEntity.title,
                countryNetDoctorInformationEntity.content
            )
        }

        /**
         * The nested blocks are read with plain property access, so the entity must carry all four
         * of them; each block is rebuilt as its domain counterpart and the results are assembled
         * into one Country.
         */
        fun countryEntityInCountry(countryEntity: CountryEntity): Country {
            val netdoctorId = countryEntity.netdoctorId
            val flag = countryEntity.flag
            val loadListFlag = countryEntity.loadListFlag
            val loadDetailFlag = countryEntity.loadDetailFlag
            val name = countryEntity.name
            val favorite = countryEntity.isFavorite
            val disclaimer = countryEntity.disclaimer
            val emergencyCall = countryEntity.importantInformation.emergencyCall
            // All four sections share one helper because each is a list of CountryGeneralEntity;
            // for example, a list of three entries yields three CountryContent values in the same
            // order.
            val general = countryEntity.importantInformation.general.map(::countryContentEntityToCountryContent)
            val ehic = countryEntity.importantInformation.ehic.map(::countryContentEntityToCountryContent)
            val hints = countryEntity.importantInformation.hints.map(::countryContentEntityToCountryContent)
            val other = countryEntity.importantInformation.other.map(::countryContentEntityToCountryContent)
            // Arguments are positional in the order emergencyCall, general, hints, ehic, other,
            // which differs from the order the locals were read, so reordering them here would put
            // sections into the wrong slots.
            val importantInformation = CountryImportantInformation(
                emergencyCall,
                general,
                hints,
                ehic,
                other
            )
            // The health title is passed on as the first constructor argument.
            val title = countryEntity.healthInformation.title
            val content = countryEntity.healthInformation.content
            // Each net doctor entry is mapped on its own, so an empty list stays empty.
            val netDoctorInformation = countryEntity.healthInformation.netDoctorInformation.map(
                ::countryNetDoctorInformationEntityToCountryNetDoctorInformation
            )
            val healthInformation = CountryHealthInformation(
                title,
                content,
                netDoctorInformation
            )
            // Positional order is references, title, content; if any of these share a type, a
            // swapped pair would still compile, so keep the order matched to the constructor.
            val ministryOfForeignAffairs = CountryMinistryOfForeignAffairs(
                countryEntity.ministryOfForeignAffairs.references,
                countryEntity.ministryOfForeignAffairs.title,
                countryEntity.ministryOfForeignAffairs.content
            )
            // Copies the eight embassy fields positionally, with postalAdress spelled as the
            // models define it.
            val embassy = CountryEmbassy(
                countryEntity.embassy.designation,
                countryEntity.embassy.postalAdress,
                countryEntity.embassy.city,
                countryEntity.embassy.phoneNumber,
                countryEntity.embassy.faxNumber,
                countryEntity.embassy.email,
                countryEntity.embassy.homepage,
                countryEntity.embassy.businessHours
            )

            // Uses the same argument order as the CountryEntity constructor call in
            // countryInCountryEntity, keeping both directions aligned.
            return Country(
                netdoctorId,
                flag,
                loadListFlag,
                loadDetailFlag,
                name,
                favorite,
                disclaimer,
                importantInformation,
                healthInformation,
                ministryOfForeignAffairs,
                embassy
            )
        }

        /**
         * Inverse of countryEntityInCountry: it uses the same field order and the same
         * element-by-element list mapping, only with the helpers that point toward the entity
         * types.
         */
        fun countryInCountryEntity(country: Country): CountryEntity {
            val netdoctorId = country.netdoctorId
            val flag = country.flag
            val loadListFlag = country.loadListFlag
            val loadDetailFlag = country.loadDetailFlag
            val name = country.name
            val favorite = country.isFavorite
            val disclaimer = country.disclaimer
            val emergencyCall = country.importantInformation.emergencyCall
            // For example, a general list of two CountryContent items becomes two
            // CountryGeneralEntity items with identical titles and contents.
            val general = country.importantInformation.general.map(::countryContentToCountryContentEntity)
            val ehic = country.importantInformation.ehic.map(::countryContentToCountryContentEntity)
            val hints = country.importantInformation.hints.map(::countryContentToCountryContentEntity)
            val other = country.importantInformation.other.map(::countryContentToCountryContentEntity)
            // Same positional order as the domain call above: general, hints, ehic, other after
            // emergencyCall.
            val importantInformation = CountryImportantInformationEntity(
                emergencyCall,
                general,
                hints,
                ehic,
                other
            )
            val title = country.healthInformation.title
            val content = country.healthInformation.content
            // Net doctor entries go through the helper that produces
            // CountryNetDoctorInformationEntity values.
            val netDoctorInformation = country.healthInformation.netDoctorInformation.map(
                ::countryContentToCountryNetDoctorInformationEntity
            )
            val healthInformation = CountryHealthInformationEntity(
                title,
                content,
                netDoctorInformation
            )
            // The entity constructor takes references, title, content in the same order as the
            // domain constructor.
            val ministryOfForeignAffairs = CountryMinistryOfForeignAffairsEntity(
                country.ministryOfForeignAffairs.references,
                country.ministryOfForeignAffairs.title,
                country.ministryOfForeignAffairs.content
            )
            // The embassy entity receives the same eight values in the same order as
            // CountryEmbassy does.
            val embassy = CountryEmbassyEntity(
                country.embassy.designation,
                country.embassy.postalAdress,
                country.embassy.city,
                country.embassy.phoneNumber,
                country.embassy.faxNumber,
                country.embassy.email,
                country.embassy.homepage,
                country.embassy.businessHours
            )

            // Eleven positional arguments that mirror the Country constructor call in
            // countryEntityInCountry.
            return CountryEntity(
                netdoctorId,
                flag,
                loadListFlag,
                loadDetailFlag,
                name,
                favorite,
                disclaimer,
                importantInformation,
                healthInformation,
                ministryOfForeignAffairs,
                embassy
            )
        }

    }

}
