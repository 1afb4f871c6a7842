/*
 * Request body for createFileUploadInformation; codes is nullable and can be replaced after
 * construction.
 */
package de.torrotia.myhealth.submission.transmission.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonProperty

@StabilityInferred(parameters = 0)
class PageCodeInformation(
    @JsonProperty("codes")  var codes: List<CodeInformation>?
)
