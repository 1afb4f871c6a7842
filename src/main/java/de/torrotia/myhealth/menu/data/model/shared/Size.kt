/*
 * Maps the JSON codes "s", "m" and "l" to sizes with column spans.
 */
package de.torrotia.myhealth.menu.data.model.shared

import com.fasterxml.jackson.annotation.JsonProperty

enum class Size(val colSpan: Int) {
    @JsonProperty("s") SMALL(1),
    @JsonProperty("m") MEDIUM(2),
    @JsonProperty("l") LARGE(2),
}
