package de.torrotia.myhealth.submission.tips.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.myhealth.uikit.data.model.IconInformation

/**
 * Represents one tip item.
 *
 * @param title displayable title
 * @param icon icon displayed next to the title
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TipItem(
    @JsonProperty("title") val title: String,
    @JsonProperty("icon") val icon: IconInformation
)
