/*
 * Jackson model that reads the "scope" JSON array into a list of strings and ignores any other
 * keys.
 */
package de.torrotia.myhealth.backtraining.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TokenDto @JsonCreator constructor(
    @JsonProperty("scope") val scopes: List<String>
)
