/*
 * Permission levels an insurant can have, each read from its lowercase JSON string.
 */
package de.torrotia.myhealth.insurant.data.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class PermissionType() {
    @JsonProperty("authorized")
    AUTHORIZED,
    @JsonProperty("not_authorized")
    NOT_AUTHORIZED,
    @JsonProperty("partially_authorized")
    PARTIALLY_AUTHORIZED;
}
