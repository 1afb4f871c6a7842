/*
 * Lays out a button card section's actions in rows through SubMenuSection, with row width and
 * spacing taken from the sub-menu configuration, and hands each card's button click to the menu
 * action handler.
 */
package de.torrotia.myhealth.menu.presentation.ui.submenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.torrotia.myhealth.menu.presentation.model.ButtonCardSection
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.support.SubMenuConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.ButtonCard

@Composable
fun ButtonCardSection(
    section: ButtonCardSection,
    configuration: SubMenuConfiguration,
    actionHandler: MenuActionHandler
) {
    SubMenuSection(
        items = section.actions,
        itemsPerRow = configuration.buttonCardsPerRow,
        innerSpacing = configuration.defaultSpacing,
    ) { modifier, item ->
        val context = LocalContext.current
        // The context is captured during composition because the click callback runs outside it,
        // where LocalContext cannot be read.
        ButtonCard(
            modifier = modifier,
            text = item.text,
            buttonText = item.buttonTitle,
            onButtonClick = { actionHandler.handleAction(context, item.buttonAction) }
        )
    }
}
