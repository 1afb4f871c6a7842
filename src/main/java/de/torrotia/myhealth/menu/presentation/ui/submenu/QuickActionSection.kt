/*
 * Lays out a quick action section's actions in rows through SubMenuSection, with row width and
 * spacing taken from the sub-menu configuration, and turns each tap into a call to the menu action
 * handler.
 */
package de.torrotia.myhealth.menu.presentation.ui.submenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.torrotia.myhealth.menu.presentation.model.QuickActionSection
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.support.SubMenuConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.QuickAction

@Composable
fun QuickActionSection(
    section: QuickActionSection,
    configuration: SubMenuConfiguration,
    actionHandler: MenuActionHandler
) {
    SubMenuSection(
        items = section.actions,
        itemsPerRow = configuration.quickActionsPerRow,
        innerSpacing = configuration.defaultSpacing,
    ) { modifier, item ->
        val context = LocalContext.current
        // A tap uses the item's own action if it is set, and otherwise the action built from its
        // details reference; if both are null, the handler receives null.
        QuickAction(
            modifier = modifier,
            icon = item.icon,
            title = item.title,
            onClick = {
                actionHandler.handleAction(
                    context,
                    item.action ?: item.detailsRef?.asAction()
                )
            }
        )
    }
}
