/*
 * Removes cached tokens by handing the given list straight to the token repository. It adds no
 * error mapping, so repository errors reach the caller unchanged.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import io.reactivex.Single
import javax.inject.Inject

class InvalidationUseCase @Inject constructor(
    private val tokenRepository: TokenRepository
) : SingleUseCase<Unit, List<String>>() {
    override fun build(param: List<String>): Single<Unit> {
        return tokenRepository.removeTokensFromCache(param)
    }
}
