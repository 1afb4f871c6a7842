package de.torrotia.myhealth.submission.imaging.data.model

import com.fasterxml.jackson.annotation.JsonProperty

import io.gallero.sdk.process.model.DocumentQuality

/**
 * Result of the quality analyzer. Used in a json response.
 *
 * @property value: Result as a simple string value.
 * @property galleroDocumentQuality: Matching DocumentQuality, used by the GalleRoSDK
 */
enum class QualityAnalyzerResult(val value: String, val galleroDocumentQuality: DocumentQuality) {
  @JsonProperty("noDocument")
  NO_DOCUMENT("noDocument", DocumentQuality.NO_DOCUMENT),

  @JsonProperty("veryPoor")
  VERY_POOR("veryPoor", DocumentQuality.VERY_POOR),

  @JsonProperty("poor")
  POOR("poor", DocumentQuality.POOR),

  @JsonProperty("reasonable")
  REASONABLE("reasonable", DocumentQuality.REASONABLE),

  @JsonProperty("good")
  GOOD("good", DocumentQuality.GOOD),

  @JsonProperty("excellent")
  EXCELLENT("excellent", DocumentQuality.EXCELLENT)
}
