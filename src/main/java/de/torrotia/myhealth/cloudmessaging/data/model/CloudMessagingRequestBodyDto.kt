package de.torrotia.myhealth.cloudmessaging.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request object for register or unregister actions at
 * the backend API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CloudMessagingRequestBodyDto @JsonCreator constructor (
    /**
     * The token that shall be registered for
     * cloud messaging notifications.
     */
    @get:JsonProperty("token") val token: String,
    /**
     * The platform for which the notifications shall be delivered.
     */
    @get:JsonProperty("platform") val platform: String = "GCM",
    /**
     * A list of topics to which this token shall be subscibed to.
     */
    @get:JsonProperty("topics") val topics: List<String> = listOf()
)
