/*
 * Data-free output for an InvalidationCommand; its only member, type, holds that command's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.InvalidationCommand

class InvalidationCommandOutput : CommandOutput<InvalidationCommand> {
    override var type: Class<InvalidationCommand> = InvalidationCommand::class.java
}
