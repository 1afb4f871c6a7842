/*
 * Jackson model for one consent entry inside a consent slide, built through the annotated
 * constructor.
 */
package de.torrotia.myhealth.onboarding.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped. Fields typed with ? (confirmationDue, acceptText, declineText,
 * icon) may be null or absent; the others are expected in every entry. The keys contentRef and
 * abstractRef land in contentReference and abstractReference.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@StabilityInferred(parameters = 1)
data class ConsentOnboardingDto @JsonCreator constructor(
  @JsonProperty("identifier") val identifier: String,
  @JsonProperty("version") val version: String,
  @JsonProperty("confirmationDue") val confirmationDue: Boolean?,
  @JsonProperty("confirmed") val confirmed: Boolean,
  @JsonProperty("title") val title: String,
  @JsonProperty("acceptText") val acceptText: String?,
  @JsonProperty("declineText") val declineText: String?,
  @JsonProperty("contentRef") val contentReference: String,
  @JsonProperty("abstractRef") val abstractReference: String,
  @JsonProperty("editable") val editable: Boolean,
  @JsonProperty("required") val required: Boolean,
  @JsonProperty("defaultValue") val defaultValue: Boolean,
  @JsonProperty("icon") val icon: String? = null,
)
