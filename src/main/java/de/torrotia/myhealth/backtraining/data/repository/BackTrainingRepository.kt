/*
 * Loads back-training subscriptions and application information. loadSubscription reads the scope
 * endpoint from app configuration, gets an access token for that scope, decodes the token payload
 * and rejects any token that does not list the scope. retrieveApplicationInformation returns
 * cached data first and otherwise fetches it from the network and caches it.
 */
package de.torrotia.myhealth.backtraining.data.repository

import android.util.Base64
import androidx.annotation.VisibleForTesting
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.common.error.NetworkUnauthorizedException
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.modules.authentication.AuthOptions
import de.torrotia.foundation.modules.authentication.AuthenticationManager
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.error.ApplicationInformationNotFoundException
import de.torrotia.myhealth.backtraining.data.error.SubscriptionLoadingException
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto
import de.torrotia.myhealth.backtraining.data.model.BackTrainingSubscription
import de.torrotia.myhealth.backtraining.data.model.TokenDto
import de.torrotia.myhealth.backtraining.data.provider.NetworkDataProvider
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.tracking.presentation.track
import javax.inject.Inject

class BackTrainingRepository @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val cacheDataProvider: ItemCacheDataProvider<ApplicationInformationDto>,
    private val networkDataProvider: NetworkDataProvider,
    private val foundation: HukFoundation
) {
    /**
     * Mutable so tests can replace the shared AuthenticationManager object.
     */
    @VisibleForTesting
    var authenticationManager: AuthenticationManager = AuthenticationManager

    suspend fun loadSubscription(
        subscriptionType: SubscriptionType
    ): BackTrainingSubscription {
        val endpoint = runCatching {
            appConfiguration.getEndpoint(EndpointIdentifier.BackTraining.SCOPE)
        }.onFailure {
            // onFailure rethrows any configuration error wrapped in SubscriptionLoadingException,
            // so getOrThrow only ever returns the success value.
            throw SubscriptionLoadingException(cause = it)
        }.getOrThrow()

        val scope = endpoint.scope ?: throw SubscriptionLoadingException("Scope missing.")

        // The !! inside runCatching turns a null token into a NullPointerException, which
        // getOrElse wraps like any other failure.
        val token = runCatching {
            authenticationManager.requireAuthenticationHandler()
                .retrieveAccessToken(
                    url = endpoint.url,
                    scope = scope,
                    authOptions = AuthOptions()
                )!!
        }.getOrElse {
            throw SubscriptionLoadingException("Failed to obtain token.", it)
        }

        // Decode the token's middle (payload) segment and read the granted scopes from it.
        val scopesInToken = try {
            // The greedy first .* makes the group capture the text between the last two dots, so
            // a.b.c gives b and a.b.c.d gives c, and a string with fewer than two dots gives null.
            val payload = Regex("^.*\\.(.*)\\..*$").find(token)?.groupValues?.last()
            if (payload != null) {
                val decodedPayload = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
                foundation.objectMapper.readValue(decodedPayload, TokenDto::class.java).scopes
            } else {
                null
            }
        } catch (ex: Throwable) {
            // A missing payload, or any decoding or parsing failure, falls back to an empty scope
            // list, which the scope check below then rejects.
            null
        } ?: emptyList()

        // A token that lacks the configured scope ends in NetworkUnauthorizedException instead of
        // SubscriptionLoadingException.
        if (!scopesInToken.contains(scope)) {
            throw NetworkUnauthorizedException(null)
        }

        return BackTrainingSubscription(token, subscriptionType.value)
    }


    suspend fun retrieveApplicationInformation(): ApplicationInformationDto =
        cacheDataProvider.retrieve() ?: try {
            networkDataProvider.getApplicationInformation().let {
                cacheDataProvider.cacheAndRetrieve(it)
            }
        } catch (ex: RequestFailedException) {
            throw ApplicationInformationNotFoundException(cause = ex.track())
        }
}
