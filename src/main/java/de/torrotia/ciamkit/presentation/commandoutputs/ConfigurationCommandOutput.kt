/*
 * Payload-free result for ConfigurationCommand; only its type field, holding that command's class,
 * identifies it.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand

class ConfigurationCommandOutput : CommandOutput<ConfigurationCommand> {
    override var type: Class<ConfigurationCommand> = ConfigurationCommand::class.java
}
