/*
 * Holds the list of scope strings answering a ScopesCommand, tagged with that command's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.ScopesCommand

class ScopesCommandOutput(val scopes: List<String>) : CommandOutput<ScopesCommand> {
    override var type: Class<ScopesCommand> = ScopesCommand::class.java
}
