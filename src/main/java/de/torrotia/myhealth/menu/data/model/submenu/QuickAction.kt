/*
 * Sub-menu entry of kind QUICK_ACTION in which every field except the identifier is optional and
 * defaults to null, including the action and icon. It implements SubMenuSectionItem, so it may sit
 * inside a section.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.support.SubMenuItemType
import de.torrotia.myhealth.uikit.data.model.IconInformation

@JsonIgnoreProperties(ignoreUnknown = true)
class QuickAction(@JsonProperty("identifier") identifier: String,
                  @JsonProperty("title") val title: String? = null,
                  @JsonProperty("detailsRef") val detailsRef: String? = null,
                  @JsonProperty("action") val action: Action? = null,
                  @JsonProperty("icon") val icon: IconInformation? = null
) : SubMenuItem(identifier, SubMenuItemType.QUICK_ACTION), SubMenuSectionItem
