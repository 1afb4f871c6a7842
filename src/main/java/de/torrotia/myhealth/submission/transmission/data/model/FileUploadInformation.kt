/*
 * Reply to createFileUploadInformation: the file's id and the URL that postFile then uploads to;
 * extra JSON fields are ignored.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@StabilityInferred(parameters = 1)
@JsonIgnoreProperties(ignoreUnknown = true)
class FileUploadInformation(
    @JsonProperty("id") val id: String,
    @JsonProperty("uploadUrl") val uploadUrl: String,
)
