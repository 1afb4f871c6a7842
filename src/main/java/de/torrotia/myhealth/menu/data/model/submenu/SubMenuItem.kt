/*
 * Base of every sub-menu entry: Jackson chooses the subclass from the JSON "type" name and does
 * not pass that name on, so each subclass sets the type field itself.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

/**
 * With Void as the default, an unknown type name is read as null.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, visible = false, defaultImpl = Void::class,
              include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class SubMenuItem(@JsonProperty("identifier") val identifier: String,
                         @JsonIgnore val type: SubMenuItemType
)
