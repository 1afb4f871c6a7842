/*
 * Defines the sub menus, each pairing an endpoint with a string resource used as the action bar
 * title.
 */
package de.torrotia.myhealth.menu.common

import androidx.annotation.StringRes
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.menu.R

enum class SubMenuType(
    override val endpoint: EndpointIdentifier.SubMenu,
    @StringRes val actionBarTitle: Int
) : MenuType {
    HEALTH_PORTAL(EndpointIdentifier.SubMenu.HEALTH_PORTAL, R.string.submenu_title_health_portal)
}
