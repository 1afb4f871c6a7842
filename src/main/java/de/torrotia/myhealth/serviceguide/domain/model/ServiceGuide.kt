/*
 * Service guide result holding its categories and a flag for missing information.
 */
package de.torrotia.myhealth.serviceguide.domain.model

data class ServiceGuide(
    val isMissingInformation: Boolean,
    val categories: List<ServiceGuideCategory>,
)
