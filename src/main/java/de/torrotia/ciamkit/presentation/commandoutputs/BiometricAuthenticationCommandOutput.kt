/*
 * Holds a single userAuthenticated flag as the output of BiometricAuthenticationCommand, whose
 * class is kept in type.
 */
package de.torrotia.ciamkit.presentation.commandoutputs

import de.torrotia.ciamkit.presentation.commands.BiometricAuthenticationCommand

class BiometricAuthenticationCommandOutput(val userAuthenticated: Boolean) : CommandOutput<BiometricAuthenticationCommand> {
    override var type: Class<BiometricAuthenticationCommand> = BiometricAuthenticationCommand::class.java
}
