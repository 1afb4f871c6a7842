/*
 * Sub-menu entry carrying only an identifier, with its kind fixed to DIVIDER; any other JSON
 * fields are ignored.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
class Divider(@JsonProperty("identifier") identifier: String
) : SubMenuItem(identifier, SubMenuItemType.DIVIDER)
