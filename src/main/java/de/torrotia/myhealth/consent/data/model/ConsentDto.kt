package de.torrotia.myhealth.consent.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConsentDto @JsonCreator constructor(
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("version") val version: String,
    @JsonProperty("confirmationDue") val confirmationDue: Boolean?,
    @JsonProperty("confirmed") val confirmed: Boolean,
    @JsonProperty("title") val title: String,
    @JsonProperty("contentRef") val contentReference: String,
    @JsonProperty("abstractRef") val abstractReference: String,
    @JsonProperty("editable") val editable: Boolean,
    @JsonProperty("required") val required: Boolean,
    @JsonProperty("defaultValue") val defaultValue: Boolean,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("changeButtonText") val changeButtonText: String?
) {
    /**
     * This is a placeholder for the content retrieved by another call with the references of this
     * DTO.
     */
    var abstract: String? = null
    /**
     * This is a placeholder for the content retrieved by another call with the references of this
     * DTO.
     */
    var content: String? = null
}
