/*
 * JSON model for a service type within a category: its name, description, service strings and
 * refund entries.
 */
package de.torrotia.myhealth.serviceguide.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin callers building this directly may omit services and refunds, each then getting a new
 * empty ArrayList.
 */
@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceGuideTypeDto @JsonCreator constructor(
    @JsonProperty("name") val name: String,
    @JsonProperty("services") val services: List<String> = ArrayList(),
    @JsonProperty("description") val description: String,
    @JsonProperty("refunds") val refunds: List<ServiceGuideRefundDto> = ArrayList(),
)
