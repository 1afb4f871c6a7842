/*
 * Carries the AccessTokenEntity produced for an AccessTokenCommand. type records that command's
 * class as the output's tag.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand
import de.torrotia.ciamkit.presentation.model.AccessTokenEntity

class AccessTokenCommandOutput(val accessToken: AccessTokenEntity) : CommandOutput<AccessTokenCommand> {
    override var type: Class<AccessTokenCommand> = AccessTokenCommand::class.java
}
