/*
 * Logs the user in through AuthenticationWrapper and turns the command outputs it returns into an
 * AuthenticationRequestResult. The outputs give the authentication flag and the raw access token.
 * The delegate is told of success only once a token was found. Access-token network failures are
 * mapped by connectivity: offline becomes NetworkConnectionException, anything else becomes
 * UnknownAuthenticationErrorException. The repository also hands itself and the permission
 * repository to each handler it creates, so login and permission checks share one repository.
 */
package de.torrotia.myhealth.authkit.data.repository

import de.torrotia.ciamkit.domain.errors.AccessTokenNetworkRequestFailed
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.presentation.commandoutputs.AccessTokenCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.AuthorizeCommandOutput
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.common.error.NetworkConnectionException
import de.torrotia.foundation.modules.authentication.AuthenticationHandler
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.common.AuthenticationRequestResult
import de.torrotia.myhealth.authkit.data.error.AccessTokenRetrieveError
import de.torrotia.myhealth.authkit.data.provider.AuthenticationConfigurationProvider
import de.torrotia.myhealth.authkit.data.repository.support.MyHealthAuthenticationHandler
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationException
import de.torrotia.myhealth.authkit.presentation.error.UnknownAuthenticationErrorException
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper

import java.io.IOException

import javax.inject.Inject

class AuthenticationRepository @Inject constructor(
    private val applicationDelegate: ApplicationDelegate,
    private val foundation: HukFoundation,
    private val configurationProvider: AuthenticationConfigurationProvider,
    private val servicePermissionRepository: ServicePermissionRepository
) {

    /**
     * Each call builds a new handler; passing this repository lets the handler start logins
     * through getAccessToken.
     */
    fun createAuthenticationHandler(authenticationDelegate: AuthenticationDelegate): AuthenticationHandler =
        MyHealthAuthenticationHandler(authenticationDelegate, applicationDelegate, this, servicePermissionRepository)

    @Throws(AuthenticationException::class, NetworkConnectionException::class, AccessTokenRetrieveError::class)
    suspend fun getAccessToken(
        authenticationDelegate: AuthenticationDelegate,
        url: String,
        scope: String,
        isInsurantAllowed: Boolean
    ): AuthenticationRequestResult {
        try {
            // The insurant partner id is sent only when insurants are allowed; otherwise the login
            // gets a null partner id.
            val partnerId = if (isInsurantAllowed) ConfigurationCenter.insurantPartnerId else null

            val commandOutputs = AuthenticationWrapper.doLogin(
                delegate = authenticationDelegate,
                scope = scope,
                partnerId = partnerId,
                isTrackingEnabled = TrackingWrapper.isFunctionalTrackingEnabled()
            )

            // Only the first output of each type counts. A missing authorize output means not
            // authenticated. A missing access token throws AccessTokenRetrieveError, which the
            // catch below does not handle, so it reaches the caller.
            return AuthenticationRequestResult(
                isAuthenticated = commandOutputs.filterIsInstance<AuthorizeCommandOutput>().firstOrNull()?.userAuthenticated
                    ?: false,
                accessToken = commandOutputs.filterIsInstance<AccessTokenCommandOutput>().firstOrNull()?.accessToken?.rawToken
                    ?: throw AccessTokenRetrieveError(),
                scope = scope,
                url = url
            ).apply {
                // Runs only after both fields resolved, so the delegate never sees a result
                // without a token.
                authenticationDelegate.onAuthenticationSuccess(this)
            }
        } catch (exception: AccessTokenNetworkRequestFailed) {
            // The original failure is kept as the cause in both mapped exceptions.
            if (!foundation.networkProfiler.isConnectedToInternet()) {
                throw NetworkConnectionException(cause = exception)
            }
            throw UnknownAuthenticationErrorException(cause = exception)
        }
    }

    /**
     * Delegates to the provider, and any IOException it raises reaches the caller unchanged.
     */
    @Throws(IOException::class)
    fun retrieveCiamKitConfiguration(): Configuration = configurationProvider.getConfiguration()
}
