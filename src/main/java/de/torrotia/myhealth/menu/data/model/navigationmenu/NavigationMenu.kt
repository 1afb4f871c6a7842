/*
 * Jackson root of the navigation menu: the tiles in the order they appear in the JSON array.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class NavigationMenu(
    @JsonProperty("tiles")
    val tiles: List<Tile>
)
