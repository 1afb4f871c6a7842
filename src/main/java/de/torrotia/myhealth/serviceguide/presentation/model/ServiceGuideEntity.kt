/*
 * Presentation model of the service guide: a missing-information flag plus its categories.
 */
package de.torrotia.myhealth.serviceguide.presentation.model

data class ServiceGuideEntity(
    val isMissingInformation: Boolean,
    val categories: List<ServiceGuideCategoryEntity>
)
