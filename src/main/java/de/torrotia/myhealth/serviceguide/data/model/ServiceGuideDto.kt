/*
 * Top-level body returned by the service guide endpoint: two partner identifiers, a
 * missing-information flag and the category list.
 */
package de.torrotia.myhealth.serviceguide.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys loginPaId, dataPaId and missingInformation map to the longer Kotlin names. Other
 * payload keys are ignored.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceGuideDto @JsonCreator constructor(
    @JsonProperty("loginPaId") val loginPartnerIdentifier: Int,
    @JsonProperty("dataPaId") val dataPartnerIdentifier: Int,
    @JsonProperty("missingInformation") val isMissingInformation: Boolean,
    @JsonProperty("categories") val categories: List<ServiceGuideCategoryDto>,
)
