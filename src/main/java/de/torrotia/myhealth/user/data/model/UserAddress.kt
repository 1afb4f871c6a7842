package de.torrotia.myhealth.user.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dto class of address of the user
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserAddress @JsonCreator constructor(
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("street") val street: String?,
    @JsonProperty("streetWithoutHousenumber") val streetWithoutHouseNumber: String?,
    @JsonProperty("housenumber") val houseNumber: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("deliveryNote") val deliveryNote: String?,
)
