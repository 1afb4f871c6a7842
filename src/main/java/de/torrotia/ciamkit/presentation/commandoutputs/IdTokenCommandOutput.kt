/*
 * Carries the IdTokenEntity produced for an IdTokenCommand; type records that command class as the
 * output's tag.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.IdTokenCommand
import de.torrotia.ciamkit.presentation.model.IdTokenEntity

class IdTokenCommandOutput(val idToken: IdTokenEntity) : CommandOutput<IdTokenCommand> {
    override var type: Class<IdTokenCommand> = IdTokenCommand::class.java
}
