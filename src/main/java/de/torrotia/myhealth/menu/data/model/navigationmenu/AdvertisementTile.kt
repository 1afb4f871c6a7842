/*
 * Jackson tile that holds a list of advertisement elements. It passes identifier and size up to
 * Tile and sets its type to ADVERTISEMENT_TILE in code instead of reading it from JSON.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Size
import de.torrotia.myhealth.menu.data.support.NavigationMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
class AdvertisementTile(
    @JsonProperty("identifier")
    identifier: String,
    @JsonProperty("size")
    size: Size,

    @JsonProperty("items")
    val items: List<AdvertisementElement>
) : Tile(identifier, size, NavigationMenuItemType.ADVERTISEMENT_TILE)
