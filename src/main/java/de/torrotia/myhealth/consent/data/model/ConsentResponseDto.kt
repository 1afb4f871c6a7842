/*
 * Parses the consent list response. Unknown fields are ignored, and a null consents value becomes
 * an empty list, so callers never get a null list.
 */
package de.torrotia.myhealth.consent.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

@JsonIgnoreProperties(ignoreUnknown = true)
class ConsentResponseDto @JsonCreator constructor(@JsonProperty("consents") @JsonSetter(
    nulls = Nulls.AS_EMPTY
) val consents: List<ConsentDto>)
