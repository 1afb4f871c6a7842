/*
 * Reports two refresh-token flags, persisted and stored, as the result of a StateCommand tagged
 * with its class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.StateCommand

class StateCommandOutput(
    val isRefreshTokenPersisted: Boolean,
    val isRefreshTokenStored: Boolean
) : CommandOutput<StateCommand> {
    override var type: Class<StateCommand> = StateCommand::class.java
}
