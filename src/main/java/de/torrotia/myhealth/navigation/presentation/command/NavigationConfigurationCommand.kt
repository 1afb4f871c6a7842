/*
 * Command that stores the given provider in ConfigurationCenter; it has to run before anything
 * reads the lateinit deepLinkModeProvider.
 */
package de.torrotia.myhealth.navigation.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.navigation.common.ConfigurationCenter
import de.torrotia.myhealth.navigation.common.DeepLinkModeProvider

public class NavigationConfigurationCommand(
    val provider: DeepLinkModeProvider
) : VoidCommand() {

    override suspend fun execute() {
        ConfigurationCenter.deepLinkModeProvider = provider
    }
}
