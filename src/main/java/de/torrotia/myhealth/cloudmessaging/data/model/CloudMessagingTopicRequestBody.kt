package de.torrotia.myhealth.cloudmessaging.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body information for Cloud Messaging requests
 *
 * @param isEnabled whether topic is enabled or disabled
 * */
data class CloudMessagingTopicRequestBody @JsonCreator constructor(@get:JsonProperty("isEnabled") val isEnabled: Boolean)
