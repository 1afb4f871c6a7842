/*
 * Supplies access tokens to the foundation's authentication layer. Each request first clears the
 * insurant selection when no login session is active, then asks the authentication repository for
 * a token for the given URL and scope. It runs a service-permission update check with that token
 * and finally tells the delegate whether authentication took place. The order matters because both
 * the permission check and the delegate callback rely on the token just fetched.
 */
package de.torrotia.myhealth.authkit.data.repository.support

import de.torrotia.foundation.modules.authentication.AuthOptions
import de.torrotia.foundation.modules.authentication.AuthenticationHandler
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction

class MyHealthAuthenticationHandler(
    private val authenticationDelegate: AuthenticationDelegate,
    private val applicationDelegate: ApplicationDelegate,
    private val authenticationRepository: AuthenticationRepository,
    private val servicePermissionRepository: ServicePermissionRepository
) : AuthenticationHandler {

    override suspend fun retrieveAccessToken(url: String, scope: String, authOptions: AuthOptions): String {
        // Without an active session, any previously chosen insurant is dropped before a new token
        // is requested.
        if (!AuthenticationWrapper.isLoginSessionActive()) {
            applicationDelegate.execute(FeatureAction.Insurants.RESET_SELECTION)
        }

        val accessToken = authenticationRepository.getAccessToken(
            authenticationDelegate,
            url,
            scope,
            authOptions.isInsurantAllowed
        )

        servicePermissionRepository.processServicePermissionUpdateCheck(accessToken.accessToken)

        authenticationDelegate.onAuthenticationStarted(accessToken.isAuthenticated)

        return accessToken.accessToken
    }
}
