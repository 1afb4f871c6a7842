/*
 * Lists the sub-menu item kinds, pairing each string value with the SubMenuItem subclass that
 * models it.
 */
package de.torrotia.myhealth.menu.data.support

import de.torrotia.myhealth.menu.data.model.submenu.ButtonCard
import de.torrotia.myhealth.menu.data.model.submenu.Divider
import de.torrotia.myhealth.menu.data.model.submenu.InfoBox
import de.torrotia.myhealth.menu.data.model.submenu.QuickAction
import de.torrotia.myhealth.menu.data.model.submenu.SubMenuItem
import de.torrotia.myhealth.menu.data.model.submenu.Title

/**
 * The values are camelCase and differ from the constant names, so QUICK_ACTION matches quickAction
 * and not its name.
 */
enum class SubMenuItemType(val value: String, val modelClass: Class<out SubMenuItem>) {

    DIVIDER("divider", Divider::class.java),

    TITLE("title", Title::class.java),

    QUICK_ACTION("quickAction", QuickAction::class.java),

    INFO_BOX("infoBox", InfoBox::class.java),

    BUTTON_CARD("buttonCard", ButtonCard::class.java);

}
