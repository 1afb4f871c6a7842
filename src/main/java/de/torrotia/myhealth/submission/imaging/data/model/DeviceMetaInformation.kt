package de.torrotia.myhealth.submission.imaging.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Simple data class which is used to collect meta information of the current device
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeviceMetaInformation @JsonCreator constructor(
  @JsonProperty("osVersion") val operatingSystemVersion: String,
  @JsonProperty("model") val model: String,
  @JsonProperty("source") val imageSource: String,
  @JsonProperty("appVersion") val appVersion: String,
  @JsonProperty("make") val make: String,
  @JsonProperty("quality") val quality: QualityAnalyzerResult?
)
