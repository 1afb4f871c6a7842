/*
 * JSON model for one service guide category: its name and its service types.
 */
package de.torrotia.myhealth.serviceguide.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key serviceTypeList maps to serviceTypes. Unknown keys are ignored.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceGuideCategoryDto @JsonCreator constructor(
    @JsonProperty("name") val name: String,
    @JsonProperty("serviceTypeList") val serviceTypes: List<ServiceGuideTypeDto>,
)
