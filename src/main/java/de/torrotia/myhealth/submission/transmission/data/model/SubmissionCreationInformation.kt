/*
 * Request body for createSubmission with a required title and insurance number. When no consent is
 * given, NON_NULL drops the cooperationPartner key entirely instead of sending null. The JSON key
 * differs from the Kotlin property name.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
class SubmissionCreationInformation(
    @JsonProperty("title") val title: String,
    @JsonProperty("insuranceNumber") val insuranceNumber: String,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("cooperationPartner") val cooperationPartnerConsent: CooperationPartnerConsent? = null,
)
