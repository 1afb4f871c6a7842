/*
 * One consent update sent to the server: its identifier, its version and whether it is confirmed.
 */
package de.torrotia.myhealth.consent.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ConsentUpdateDto @JsonCreator constructor(
    @JsonProperty("version") val version: String,
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("confirmed") val confirmed: Boolean
)
