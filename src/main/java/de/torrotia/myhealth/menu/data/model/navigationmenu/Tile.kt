/*
 * Sealed base of all menu tiles, holding identifier, size and a type that each subclass sets.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo
import de.torrotia.myhealth.menu.data.model.shared.Size
import de.torrotia.myhealth.menu.data.support.NavigationMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    visible = false,
    defaultImpl = Void::class)
sealed class Tile(
    @JsonProperty("identifier")
    val identifier: String,
    @JsonProperty("size")
    val size: Size,
    @field:JsonIgnore
    val type: NavigationMenuItemType
)
