/*
 * Parcelable copy of a domain Disease for passing between Android components, with each
 * information item converted into a DiseaseInformationEntity.
 */
package de.torrotia.myhealth.travel.disease.presentation.model

import android.os.Parcelable
import de.torrotia.myhealth.travel.disease.domain.model.Disease
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiseaseEntity(
    val name: String?,
    val introduction: String?,
    val disclaimer: String?,
    val information: List<DiseaseInformationEntity>
) : Parcelable {

    /**
     * Copies the text fields unchanged, nulls included, and keeps the order of the information
     * items through map.
     */
    constructor(disease: Disease) : this(
        disease.name,
        disease.introduction,
        disease.disclaimer,
        disease.information.map {
            DiseaseInformationEntity(
                it.title,
                it.content
            )
        }
    )
}
