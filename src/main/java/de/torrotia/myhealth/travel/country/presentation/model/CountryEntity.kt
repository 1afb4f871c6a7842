/*
 * Holds one country's travel details in a form that can go into an Android Bundle or Intent, built
 * from the domain Country by the secondary constructor. That constructor copies the plain fields
 * and rebuilds each nested section as its own Parcelable entity. The generated Parcelable code can
 * then write the whole tree and read it back.
 */
package de.torrotia.myhealth.travel.country.presentation.model

import android.os.Parcelable
import de.torrotia.myhealth.travel.country.domain.model.Country
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize writes and restores only the primary-constructor properties, so every one of them,
 * including the flag Files and the nested sections, must stay Parcelable; the secondary
 * constructor plays no part in restoring. Because isFavorite is a var in a data class, changing it
 * in place also changes equals and hashCode, which matters if instances are held in sets or used
 * as map keys.
 */
@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Parcelize
data class CountryEntity(
    val netdoctorId: Int,
    val flag: String?,
    val loadListFlag: File?,
    val loadDetailFlag: File?,
    val name: String?,
    var isFavorite: Boolean,
    val disclaimer: String?,
    val importantInformation: CountryImportantInformationEntity,
    val healthInformation: CountryHealthInformationEntity,
    val ministryOfForeignAffairs: CountryMinistryOfForeignAffairsEntity,
    val embassy: CountryEmbassyEntity
) : Parcelable {

    /**
     * Maps the domain model field by field. Each of the four important-information lists becomes a
     * new list of CountryGeneralEntity with the same title and content, in the same order, and an
     * empty source list gives an empty list. The emergency call, ministry references and embassy
     * fields are passed on unchanged.
     */
    constructor(country: Country) : this(
        netdoctorId = country.netdoctorId,
        flag = country.flag,
        loadListFlag = country.loadListFlag,
        loadDetailFlag = country.loadDetailFlag,
        name = country.name,
        isFavorite = country.isFavorite,
        disclaimer = country.disclaimer,
        importantInformation = CountryImportantInformationEntity(
            emergencyCall = country.importantInformation.emergencyCall,
            general = country.importantInformation.general.map { countryGeneral ->
                CountryGeneralEntity(
                    title = countryGeneral.title,
                    content = countryGeneral.content,
                )
            },
            ehic = country.importantInformation.ehic.map { countryGeneral ->
                CountryGeneralEntity(
                    title = countryGeneral.title,
                    content = countryGeneral.content,
                )
            },
            hints = country.importantInformation.hints.map { countryGeneral ->
                CountryGeneralEntity(
                    title = countryGeneral.title,
                    content = countryGeneral.content,
                )
            },
            other = country.importantInformation.other.map { countryGeneral ->
                CountryGeneralEntity(
                    title = countryGeneral.title,
                    content = countryGeneral.content,
                )
            }
        ),
        healthInformation = CountryHealthInformationEntity(
            title = country.healthInformation.title,
            content = country.healthInformation.content,
            netDoctorInformation = country.healthInformation.netDoctorInformation.map {
                // Each net doctor entry becomes an entity with the same title and content, and the
                // list keeps its order.
                CountryNetDoctorInformationEntity(
                    title = it.title,
                    content = it.content,
                )
            }
        ),
        ministryOfForeignAffairs = CountryMinistryOfForeignAffairsEntity(
            references = country.ministryOfForeignAffairs.references,
            title = country.ministryOfForeignAffairs.title,
            content = country.ministryOfForeignAffairs.content
        ),
        embassy = CountryEmbassyEntity(
            designation = country.embassy.designation,
            postalAdress = country.embassy.postalAdress,
            city = country.embassy.city,
            phoneNumber = country.embassy.phoneNumber,
            faxNumber = country.embassy.faxNumber,
            email = country.embassy.email,
            homepage = country.embassy.homepage,
            businessHours = country.embassy.businessHours
        )
    )

}
