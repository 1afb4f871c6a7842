package de.torrotia.myhealth.cloudmessaging.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response object for the registered devices status
 * at the backend API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CloudMessagingStatusResponseBodyDto @JsonCreator constructor (
    /**
     * The current token that is registered for this device and
     * cloud messaging notifications.
     */
    @JsonProperty("token") val token: String,
    /**
     * The platform for which the notifications shall be delivered.
     */
    @JsonProperty("platform") val platform: String,
    /**
     * Whether the registration is enabled.
     */
    @JsonProperty("is_enabled") val isEnabled: Boolean
)
