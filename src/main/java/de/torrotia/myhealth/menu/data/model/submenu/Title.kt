/*
 * Sub-menu entry of kind TITLE whose text is required; its identifier goes to the base class.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
class Title(@JsonProperty("identifier") identifier: String,
            @JsonProperty("text") val text: String
) : SubMenuItem(identifier, SubMenuItemType.TITLE)
