/*
 * Holds a client UUID as a plain String for ClientUuidCommand, tagged with that command's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand

class ClientUuidCommandOutput(val clientUuidEntity: String) : CommandOutput<ClientUuidCommand> {
    override var type: Class<ClientUuidCommand> = ClientUuidCommand::class.java
}
