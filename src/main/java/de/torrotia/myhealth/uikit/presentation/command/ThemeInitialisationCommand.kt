/*
 * A command that, when executed, hands its stored corporate theme and UI mode to ThemeManager. It
 * then reports completion with an output whose type is this command's class, so a caller can tell
 * which command produced it.
 */
package de.torrotia.myhealth.uikit.presentation.command

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.foundation.presentation.command.base.Command
import de.torrotia.myhealth.foundation.presentation.command.base.CommandOutput
import de.torrotia.uicomponents.theme.ThemeManager

class ThemeInitialisationCommand(
    private val corporate: Theme.Corporate,
    private val userInterfaceMode: Theme.UserInterfaceMode,
): Command() {

    override suspend fun execute(): CommandOutput<out Command> {
        ThemeManager.initialiseTheme(
            corporate = corporate,
            userInterfaceMode = userInterfaceMode,
        )
        // The anonymous output carries nothing but that class.
        return object : CommandOutput<ThemeInitialisationCommand> {
            override var type: Class<ThemeInitialisationCommand> = ThemeInitialisationCommand::class.java
        }
    }
}
