/*
 * Builds a single sign-on login Uri for the identifier in the query. It finds the matching single
 * sign-on configuration, loads the client UUID, requests an access token for "sso", assembles the
 * Uri from these, and then invalidates "sso" before emitting the Uri. The steps run strictly in
 * that order because each flatMap subscribes only after the previous Single succeeds. Any error,
 * including a missing configuration, ends the chain as an error and no Uri is emitted.
 */
package de.torrotia.ciamkit.domain.usecases

import android.net.Uri
import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.errors.SingleSignOnConfigurationMissingError
import de.torrotia.ciamkit.domain.models.AccessToken
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.models.SingleSignOn
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.presentation.model.SingleSignOnQuery
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class SingleSignOnUseCase @Inject constructor(
    private val accessTokenUseCase: AccessTokenUseCase,
    private val invalidationUseCase: InvalidationUseCase,
    private val clientUuidRepository: ClientUuidRepository,
    private val authorizeRepository: AuthorizeRepository
) : SingleUseCase<Uri, SingleSignOnQuery>() {

    /**
     * Code challenge and method are read from the repository once, when the object is built, and
     * state is a fresh random UUID, so every UrlParts carries its own state value.
     */
    inner class UrlParts(
        val clientUuid: String,
        val accessToken: AccessToken,
        val configuration: SingleSignOn,
        val query: SingleSignOnQuery
    ) {
        val codeChallenge = authorizeRepository.codeChallenge
        val codeChallengeMethod = authorizeRepository.codeChallengeMethod
        val state = UUID.randomUUID().toString()
    }

    private fun buildSingleSignOnUrl(urlParts: UrlParts): Uri {
        // Parameters are appended after any query already in baseUri, in this fixed order, and
        // each value is encoded by the builder; prompt is always "login", response_type always
        // "code" and x-sso always "t".
        return Uri.parse(urlParts.configuration.baseUri).buildUpon()
            .appendQueryParameter("application_id", urlParts.configuration.applicationId)
            .appendQueryParameter("client_id", urlParts.configuration.clientId)
            .appendQueryParameter("client_uuid", urlParts.clientUuid)
            .appendQueryParameter("code_challenge", urlParts.codeChallenge)
            .appendQueryParameter("code_challenge_method", urlParts.codeChallengeMethod)
            .appendQueryParameter("login_hint", urlParts.accessToken.rawToken)
            .appendQueryParameter("prompt", "login")
            .appendQueryParameter("realm", urlParts.configuration.realm)
            .appendQueryParameter("redirect_uri", urlParts.query.target.toString())
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", urlParts.state)
            .appendQueryParameter("tenant", urlParts.configuration.tenant)
            .appendQueryParameter("x-sso", "t")
            .build()
    }

    internal fun createSingleSignOnUrl(urlParts: UrlParts): Single<Uri> {
        // Building inside create turns any exception thrown while parsing or assembling the Uri
        // into an onError instead of letting it escape to the subscriber.
        return Single.create { emitter ->
            try {
                emitter.onSuccess(buildSingleSignOnUrl(urlParts))
            } catch (ex: Throwable) {
                emitter.onError(ex)
            }
        }
    }

    private fun retrieveToken(): Single<de.torrotia.ciamkit.domain.models.AccessToken> {
        // What "sso" and the null argument select is decided inside AccessTokenUseCase.
        return accessTokenUseCase.build(AccessTokenParameters("sso", null))
    }

    override fun build(param: SingleSignOnQuery): Single<Uri> {
        // No Single is subscribed on these early returns, and both a missing kit configuration and
        // a missing entry give the same error.
        val kitConfiguration = ConfigurationCenter.configuration
            ?: return Single.error(DomainError(SingleSignOnConfigurationMissingError()))
        // A null list or no entry with a matching identifier fails, and if several entries match,
        // the first one wins.
        val configuration = kitConfiguration.singleSignOn?.firstOrNull { it.identifier == param.identifier.value }
            ?: return Single.error(DomainError(SingleSignOnConfigurationMissingError()))
        // The token is requested only after the client UUID has arrived, and the UrlParts are
        // built only once both are available.
        return clientUuidRepository.getOrLoadClientUuid()
            .flatMap { clientUuid ->
                retrieveToken().flatMap { token ->
                    createSingleSignOnUrl(UrlParts(clientUuid, token, configuration, param))
                }
            }
            .flatMap { url ->
                invalidationUseCase.build(listOf("sso")).map { ok -> url }
            }
    }
}
