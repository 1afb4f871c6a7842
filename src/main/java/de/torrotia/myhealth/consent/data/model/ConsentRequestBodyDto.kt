/*
 * POST body for consent updates, serialized as an object holding a userConsents array.
 */
package de.torrotia.myhealth.consent.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ConsentRequestBodyDto @JsonCreator constructor(@get:JsonProperty("userConsents") val userConsents: List<ConsentUpdateDto>)
