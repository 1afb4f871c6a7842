/*
 * Sub-menu entry of kind INFO_BOX whose text is required, while the title and all button fields
 * may be absent and stay null. It does not implement SubMenuSectionItem, so it cannot be used
 * where a section item is expected.
 */
package de.torrotia.myhealth.menu.data.model.submenu

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

@JsonIgnoreProperties(ignoreUnknown = true)
class InfoBox(@JsonProperty("identifier") identifier: String,
              @JsonProperty("text") val text: String,
              @JsonProperty("title") val title: String? = null,
              @JsonProperty("buttonTitle") val buttonTitle: String? = null,
              @JsonProperty("buttonRef") val buttonRef: String? = null,
              @JsonProperty("buttonAction") val buttonAction: Action? = null,
) : SubMenuItem(identifier, SubMenuItemType.INFO_BOX)
