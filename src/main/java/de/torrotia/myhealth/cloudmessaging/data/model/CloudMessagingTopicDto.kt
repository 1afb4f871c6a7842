/*
 * Holds one messaging topic as read from JSON, with wire keys such as topicId, topicName and
 * businessScope bound to differently named Kotlin properties.
 */
package de.torrotia.myhealth.cloudmessaging.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the payload are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CloudMessagingTopicDto @JsonCreator constructor(
    @JsonProperty("topicId") val identifier: String,
    @JsonProperty("topicName") val name: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("businessScope") val scope: String,
    @JsonProperty("isEnabled") val isEnabled: Boolean,
    @JsonProperty("isDefaultState") val defaultState: Boolean
)
