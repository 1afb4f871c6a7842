/*
 * Executes an ApiRequest against an endpoint looked up in the app configuration, and lets the
 * request's debug processor rewrite the URL. When the authentication manager has a handler and the
 * endpoint has a scope, a fetched access token is passed along. If that call yields null, the
 * request is retried without a token. Main-thread calls are only reported, and every failure
 * except cancellation is rethrown as a mapped error type that names the endpoint identifier.
 */
package de.torrotia.foundation.modules.network

import android.os.Looper
import android.os.NetworkOnMainThreadException
import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException
import de.torrotia.foundation.AppConfigurationProvider
import de.torrotia.foundation.common.error.AccessTokenRetrieveException
import de.torrotia.foundation.common.error.MissingEndpointException
import de.torrotia.foundation.common.error.NetworkConnectionException
import de.torrotia.foundation.common.error.NetworkHandshakeException
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.RequestOnMainThreadException
import de.torrotia.foundation.common.error.ResponseParseException
import de.torrotia.foundation.common.error.UnresolvedHostException
import de.torrotia.foundation.modules.authentication.AuthOptions
import de.torrotia.foundation.modules.authentication.AuthenticationManager
import de.torrotia.myhealth.tracking.presentation.trackError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException

class ApiRequestManagerImpl @Inject constructor(private val appConfigurationProvider: AppConfigurationProvider) : ApiRequestManager {
    /**
     * Read anew on every call, so a reassignment only affects requests started afterwards.
     */
    override var authenticationManager: AuthenticationManager = AuthenticationManager

    /**
     * Any exception from the looper check itself is swallowed, so reporting can never fail a
     * request.
     */
    private fun logIfCalledOnMainThread() {
        runCatching {
            if (Looper.getMainLooper().isCurrentThread) {
                trackError(RequestOnMainThreadException())
            }
        }
    }

    /**
     * Resolves the endpoint, attaches a token when possible, and turns every thrown Throwable into
     * one of the mapped exception types, except coroutine cancellation, which is rethrown as it is.
     */
    @Throws(RequestFailedException::class)
    override suspend fun <T> performRequest(request: ApiRequest<T>): T {
        return try {
            logIfCalledOnMainThread()
            val endpoint = appConfigurationProvider.appConfiguration.getEndpoint(request.endpointIdentifier)
            val url = request.debugUrlProcessor?.processUrl(endpoint.url) ?: endpoint.url
            val authenticationHandler = authenticationManager.authenticationHandler
            if (authenticationHandler == null) {
                request.request(url, null)
            } else {
                // Without a scope, or when the authenticated request yields nothing, the request is sent without a token
                endpoint.scope?.let { scope ->
                    return request.request(url, authenticationHandler.retrieveAccessToken(url, scope, AuthOptions(endpoint.insurantAllowed))) ?: request.request(url, null)
                }
                // Reached only when endpoint.scope is null, since the let block returns from
                // performRequest directly; a failing token retrieval jumps to the catch block
                // instead of falling back.
                request.request(url, null)
            }
        } catch (exception: Throwable) {
            // Rethrown untouched so coroutine cancellation is not reported as a request failure.
            if (exception is CancellationException) throw exception
            val message = "EndpointIdentifier: " + request.endpointIdentifier.value
            var error = exception
            // Plain RuntimeExceptions only wrap the actual failure
            if (error.javaClass == RuntimeException::class.java) {
                // Exact class match: subclasses of RuntimeException are kept, a missing cause
                // keeps the wrapper, and only one level is unwrapped, so
                // RuntimeException(UnknownHostException) ends as UnresolvedHostException.
                error = error.cause ?: error
            }
            // Matched by class-name prefix, which also covers subpackages; these checks run before
            // the type switch, so they take precedence over it.
            if (error.javaClass.name.startsWith("de.torrotia.myhealth.authkit")) {
                throw AccessTokenRetrieveException(message, error)
            }
            if (error.javaClass.name.startsWith("com.fasterxml.jackson")) {
                throw ResponseParseException(message, error)
            }
            // Already mapped RequestFailedException instances pass through as they are, and
            // anything unmatched becomes a plain RequestFailedException.
            throw when (error) {
                is RequestFailedException -> error
                is SocketTimeoutException, is ConnectException -> NetworkConnectionException(message, error)
                is UnknownHostException -> UnresolvedHostException(message, error)
                is SSLHandshakeException, is SSLPeerUnverifiedException -> NetworkHandshakeException(message, error)
                is EndpointNotFoundException -> MissingEndpointException(error)
                is NetworkOnMainThreadException -> RequestOnMainThreadException(message, error)
                else -> RequestFailedException(message, error)
            }
        }
    }
}
