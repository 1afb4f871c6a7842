/*
 * Response holding only the support id; Jackson builds it through the annotated constructor and
 * ignores any other JSON fields.
 */
package de.torrotia.myhealth.customersupport.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SupportIdentifier @JsonCreator constructor(@JsonProperty("id") val id: String)
