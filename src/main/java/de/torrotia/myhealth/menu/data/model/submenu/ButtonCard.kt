/*
 * Sub-menu entry with a button: the button title and action must be present and the text is
 * optional. The identifier is passed to the base, and the kind is fixed to BUTTON_CARD.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
class ButtonCard(@JsonProperty("identifier") identifier: String,
                 @JsonProperty("text") val text: String? = null,
                 @JsonProperty("buttonTitle") val buttonTitle: String,
                 @JsonProperty("buttonAction") val buttonAction: Action
) : SubMenuItem(identifier, SubMenuItemType.BUTTON_CARD), SubMenuSectionItem
