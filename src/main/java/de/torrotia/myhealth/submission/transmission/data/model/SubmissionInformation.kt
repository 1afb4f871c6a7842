/*
 * Submission state read by getSubmissionInformation: the stored title, insurance number and
 * consent, the overall fileProcessingState, whether it was already submitted, and the upload state
 * of each file. The consent is nullable, defaulting to null, and unknown keys are ignored.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.myhealth.submission.transmission.common.ProcessingState

@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
class SubmissionInformation(
    @JsonProperty("id") val id: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("insuranceNumber") val insuranceNumber: String,
    @JsonProperty("cooperationPartner") val cooperationPartnerConsent: CooperationPartnerConsent? = null,
    @JsonProperty("fileProcessingState") val fileProcessingState: ProcessingState,
    @JsonProperty("submitted") val submitted: Boolean,
    @JsonProperty("files") val files: List<FileInformation>,
)
