/*
 * Carries a LinkingResult for LinkCommand. It has the same shape as BiometricLinkCommandOutput but
 * is tagged with LinkCommand's class.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.presentation.commands.LinkCommand

class LinkCommandOutput(val authenticationResult: LinkingResult) : CommandOutput<LinkCommand> {
    override var type: Class<LinkCommand> = LinkCommand::class.java

}
