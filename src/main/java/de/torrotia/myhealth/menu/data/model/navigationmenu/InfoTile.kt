/*
 * Jackson tile with an optional title and description, plus a button given by its title and
 * action. It passes identifier and size to Tile and sets its type to INFO_TILE in code.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.model.shared.Size
import de.torrotia.myhealth.menu.data.support.NavigationMenuItemType

/**
 * Fields this class does not declare are ignored instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InfoTile(
    @JsonProperty("identifier")
    identifier: String,
    @JsonProperty("size")
    size: Size,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("buttonTitle")
    val buttonTitle: String? = null,
    @JsonProperty("buttonAction")
    val buttonAction: Action? = null
) : Tile(identifier, size, NavigationMenuItemType.INFO_TILE)
