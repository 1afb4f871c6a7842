/*
 * JSON object with a required type string and data string, sent in the codes list of
 * PageCodeInformation; unknown fields are ignored on reading.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
class CodeInformation(
    @JsonProperty("type") val type: String,
    @JsonProperty("data") val data: String,
)
