package de.torrotia.myhealth.submission.tips.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model representing the structure of the configuration file for the submission tips screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Tips(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("dismissButtonTitle") val dismissButtonTitle: String,
    @JsonProperty("items") val items: List<TipItem>
)
