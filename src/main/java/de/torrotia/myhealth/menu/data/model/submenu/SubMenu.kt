/*
 * Reads a sub-menu from JSON as a required list of items and a map of string properties. A JSON
 * null for properties becomes an empty map.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

@JsonIgnoreProperties(ignoreUnknown = true)
class SubMenu(@JsonProperty("items") val items: List<SubMenuItem>,
              @JsonProperty("properties") @JsonSetter(nulls = Nulls.AS_EMPTY) val properties: Map<String, String> = mapOf()
)
