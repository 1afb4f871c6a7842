/*
 * Fetches the authentication configuration through the repository and hands it to the
 * authentication wrapper, wrapping any failure in a configuration exception.
 */
package de.torrotia.myhealth.authkit.presentation.command

import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationConfigurationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand

import javax.inject.Inject

class AuthenticationConfigurationCommand : VoidCommand() {

    @Inject
    internal lateinit var repository: AuthenticationRepository

    init {
        // Injection happens at construction and is skipped when no component is stored yet, which
        // leaves the repository unset. The component command must therefore run before this one is
        // created.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        try {
            val ciamKitConfiguration = repository.retrieveCiamKitConfiguration()
            AuthenticationWrapper.configure(ciamKitConfiguration)
        } catch (e: Throwable) {
            throw AuthenticationConfigurationException(e)
        }
    }
}
