/*
 * Jackson tile with an optional title, icon, badge text and action. It passes identifier and size
 * to Tile and sets its type to ICON_TILE in code.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.model.shared.Size
import de.torrotia.myhealth.menu.data.support.NavigationMenuItemType
import de.torrotia.myhealth.uikit.data.model.IconInformation

/**
 * JSON fields that this class does not declare are skipped instead of causing deserialization to
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class IconTile(
    @JsonProperty("identifier")
    identifier: String,
    @JsonProperty("size")
    size: Size,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("icon")
    val icon: IconInformation? = null,
    @JsonProperty("badge")
    val badge: String? = null,
    @JsonProperty("action")
    val action: Action? = null
) : Tile(identifier, size, NavigationMenuItemType.ICON_TILE)
