package de.torrotia.myhealth.user.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dto class of mail of user
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserMailDto @JsonCreator constructor(
    @JsonProperty("mail") val mail: String?,
    @JsonProperty("mailType") val mailType: String?,
)
