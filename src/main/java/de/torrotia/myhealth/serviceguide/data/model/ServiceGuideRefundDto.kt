/*
 * JSON model pairing a refund description with a service string.
 */
package de.torrotia.myhealth.serviceguide.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key refundDescription maps to description. Unknown keys are ignored.
 */
@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceGuideRefundDto @JsonCreator constructor(
    @JsonProperty("refundDescription") val description: String,
    @JsonProperty("service") val service: String,
)
