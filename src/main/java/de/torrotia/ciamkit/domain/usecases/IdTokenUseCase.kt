/*
 * Returns an ID token for a space-separated scope string. It serves the token from the cache when
 * present, and otherwise first runs the access-token use case, which is expected to fill the
 * cache.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.errors.AccessTokenCacheFailed
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.models.IdTokenParameters
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import io.reactivex.Single
import javax.inject.Inject

internal class IdTokenUseCase @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val accessTokenUseCase: AccessTokenUseCase
) : SingleUseCase<String, IdTokenParameters>() {
    override fun build(param: IdTokenParameters): Single<String> {
        // Splits on single spaces, so "openid  profile" gives ["openid", "", "profile"]; trim does
        // not drop the empty entry.
        val splittedScopes = param.scope.split(" ").map { it.trim() }
        val idToken = tokenRepository.getIdTokenFromCache(splittedScopes)

        if (idToken != null) {
            return Single.just(idToken)
        }

        // The access token it emits is ignored and the cache is read again; errors from this use
        // case pass through unwrapped.
        return accessTokenUseCase.build(AccessTokenParameters(param.scope, null))
            .map {
                // If no ID token for these scopes is cached even after the refresh, the Single
                // fails with AccessTokenCacheFailed inside a DomainError.
                tokenRepository.getIdTokenFromCache(splittedScopes)
                    ?: throw DomainError(AccessTokenCacheFailed())
            }
    }
}
