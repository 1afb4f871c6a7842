/*
 * Client-side flag for whether the inbox is enabled, mapped to JSON by Jackson, which ignores
 * unknown fields.
 */
package de.torrotia.myhealth.inbox.list.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InboxClientStatus @JsonCreator constructor(
    @get:JsonProperty("isEnabled") val isEnabled: Boolean = true
)
