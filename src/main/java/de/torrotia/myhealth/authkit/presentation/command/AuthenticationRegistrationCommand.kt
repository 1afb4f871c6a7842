/*
 * Registers a repository-built authentication handler with the foundation and maps three deep-link
 * destinations to the given activity class: account unlock, contract link and authentication
 * callback. Dependencies are injected at construction from the shared component, so that component
 * must exist before this command is created. Otherwise the lateinit fields stay unset and execute
 * fails.
 */
package de.torrotia.myhealth.authkit.presentation.command

import android.app.Activity

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationConfigurationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.registerActivity

import javax.inject.Inject

class AuthenticationRegistrationCommand(
    private val authenticationDelegate: AuthenticationDelegate,
    private val deepLinkHandler: Class<out Activity>
) : VoidCommand() {

    @Inject
    internal lateinit var foundation: HukFoundation

    @Inject
    internal lateinit var repository: AuthenticationRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        try {
            foundation.registerAuthenticationHandler(
                repository.createAuthenticationHandler(
                    authenticationDelegate
                )
            )

            // Each registration points its route at the same handler activity.
            DeepLinkRoot.Account.Unlock.registerActivity(deepLinkHandler)
            DeepLinkRoot.Account.ContractLink.registerActivity(deepLinkHandler)
            // Any failure from handler creation or registration, including an unset injected
            // field, surfaces as a configuration exception.
            DeepLinkRoot.Authentication.Callback.registerActivity(deepLinkHandler)
        } catch (e: Throwable) {
            throw AuthenticationConfigurationException(e)
        }
    }
}
