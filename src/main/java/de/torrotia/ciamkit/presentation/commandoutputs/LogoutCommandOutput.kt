/*
 * Data-free output for LogoutCommand, identified only by its type field.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.LogoutCommand

class LogoutCommandOutput : CommandOutput<LogoutCommand> {
    override var type: Class<LogoutCommand> = LogoutCommand::class.java
}
