/*
 * Maps a DiseaseDto into a flat domain model with the name, introduction and disclaimer, plus a
 * list of title/content sections.
 */
package de.torrotia.myhealth.travel.disease.domain.model

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

data class Disease(
    val name: String?,
    val introduction: String?,
    val disclaimer: String?,
    val information: List<DiseaseInformation>
) {

    /**
     * A null anywhere along the diseaseInformation chain gives null fields and an empty
     * information list, not an error.
     */
    constructor(disease: DiseaseDto) : this(
        disease.diseaseInformation?.name,
        disease.diseaseInformation?.introduction,
        disease.diseaseInformation?.disclaimer,
        disease.diseaseInformation?.healthInformation?.netDoctorInformation
            ?.filter { it.title != null && it.content != null }?.map {
                // The filter above already drops null titles and contents, so these empty-string
                // fallbacks only satisfy the non-null types.
                DiseaseInformation(it.title ?: "", it.content ?: "")
            } ?: listOf()
    )
}
