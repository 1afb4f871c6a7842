/*
 * Holds a userAuthenticated flag as AuthorizeCommand's result, with type set to that command's
 * class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand

class AuthorizeCommandOutput(val userAuthenticated: Boolean) : CommandOutput<AuthorizeCommand> {
    override var type: Class<AuthorizeCommand> = AuthorizeCommand::class.java
}
