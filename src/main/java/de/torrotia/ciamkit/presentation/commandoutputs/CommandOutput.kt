package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.Command

/**
 * Interface for command outputs
 */
interface CommandOutput<T : Command> {
    /**
     * Each output reports the Class of the command it answers, matching T.
     */
    var type: Class<T>
}
