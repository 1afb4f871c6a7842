/*
 * Stores the given partner id, or null when none is passed, in the shared
 * ConfigurationCenter.insurantPartnerId.
 */
package de.torrotia.myhealth.authkit.presentation.command

import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand

class InsurantPartnerIdSetCommand(private val partnerId: String? = null) : VoidCommand() {
    override suspend fun execute() {
        ConfigurationCenter.insurantPartnerId = partnerId
    }
}
