/*
 * Reports the refresh token status as a State made of two values: whether the token is persisted
 * in the key store and whether a refresh token is currently held.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.errors.StateCollectionFailedError
import de.torrotia.ciamkit.domain.models.State
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import io.reactivex.Single
import javax.inject.Inject

class StateUseCase @Inject constructor(private val refreshTokenRepository: RefreshTokenRepository) :
    SingleUseCase<State, Unit>() {

    override fun build(param: Unit): Single<State> {
        // fromCallable defers both repository reads until subscription, and any exception they
        // throw is wrapped as StateCollectionFailedError inside DomainError.
        return Single.fromCallable {
            State(
                refreshTokenRepository.isRefreshTokenPersistedKeyStore(),
                refreshTokenRepository.refreshToken != null
            )
        }.onErrorResumeNext {
            Single.error(
                DomainError(StateCollectionFailedError(it))
            )
        }
    }
}
