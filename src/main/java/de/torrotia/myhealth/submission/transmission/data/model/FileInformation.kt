/*
 * Upload state of one file within a submission's details. The JSON key "status" fills the Kotlin
 * property state, so renaming either side breaks the mapping; unknown keys are skipped.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.myhealth.submission.transmission.common.UploadState

@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
class FileInformation(
    @JsonProperty("id") val id: String,
    @JsonProperty("status") val state: UploadState,
)
