/*
 * Jackson-bound travel menu entry: unknown JSON keys are ignored, identifier, title and type must
 * be non-null, and subTitle and iconName may be null, with subTitle reassignable after parsing.
 */
package de.torrotia.hukservices.modules.travel.menu.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TravelMenuItem @JsonCreator constructor(
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("subTitle") var subTitle: String?,
    @JsonProperty("iconName") val iconName: String?,
    @JsonProperty("type") val type: String)
