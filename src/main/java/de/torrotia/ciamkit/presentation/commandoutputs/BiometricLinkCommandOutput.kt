/*
 * Wraps a LinkingResult as the output of BiometricLinkCommand, whose class is stored in type.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand

class BiometricLinkCommandOutput(val authenticationResult: LinkingResult) : CommandOutput<BiometricLinkCommand> {
    override var type: Class<BiometricLinkCommand> = BiometricLinkCommand::class.java

}
