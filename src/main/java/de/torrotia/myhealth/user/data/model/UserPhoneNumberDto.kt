package de.torrotia.myhealth.user.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dto class of phone number of user
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserPhoneNumberDto @JsonCreator constructor(
    @JsonProperty("countryCode") val countryCode: String?,
    @JsonProperty("areaCode") val areaCode: String?,
    @JsonProperty("number") val number: String?,
    @JsonProperty("type") val type: String?,
)
