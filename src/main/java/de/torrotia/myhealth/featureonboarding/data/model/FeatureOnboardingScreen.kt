/*
 * Describes one onboarding screen from the backend: its identifier and version, display texts, an
 * optional icon, a list of items, and a flag saying whether it should be shown.
 */
package de.torrotia.myhealth.featureonboarding.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import de.torrotia.myhealth.uikit.data.model.IconInformation

/**
 * Unknown JSON keys are ignored, so new backend fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureOnboardingScreen(
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("version") val version: Int,
    @JsonProperty("title") val title: String,
    @JsonProperty("icon") val icon: IconInformation? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("itemsHeadline") val itemsHeadline: String? = null,
    // Set Nulls to AS_EMPTY in order to set an empty List and not null in case of JsonNull
    @JsonSetter(nulls = Nulls.AS_EMPTY)
    @JsonProperty("items") val items: List<FeatureOnboardingItem> = emptyList(),
    @JsonProperty("buttonText") val buttonText: String,
    @JsonProperty("shouldShow") val shouldShow: Boolean,
)
