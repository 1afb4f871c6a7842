/*
 * Reads only the capitalised ServicePermissions array from a JSON object into a string list,
 * ignoring other keys; internal keeps it inside this module.
 */
package de.torrotia.myhealth.authkit.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal class TokenDto @JsonCreator constructor(@JsonProperty("ServicePermissions") val servicePermissions: List<String>)
