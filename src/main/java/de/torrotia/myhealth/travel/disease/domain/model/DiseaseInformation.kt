/*
 * One titled section of disease text; both parts are non-null.
 */
package de.torrotia.myhealth.travel.disease.domain.model

data class DiseaseInformation(
    val title: String,
    val content: String
)
