/*
 * Loads the scope list from the repository when subscribed and rewraps any failure as DomainError
 * holding ScopeCollectionFailedError with the original error.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.errors.ScopeCollectionFailedError
import de.torrotia.ciamkit.domain.repositories.ScopesRepository
import io.reactivex.Single
import javax.inject.Inject

class ScopesUseCase @Inject constructor(
    private val scopesRepository: ScopesRepository
) : SingleUseCase<List<String>, Unit>() {
    override fun build(param: Unit): Single<List<String>> {
        // fromCallable delays getScopes until subscription, so a repository exception becomes an
        // error signal that onErrorResumeNext can map.
        return Single.fromCallable { scopesRepository.getScopes() }
            .onErrorResumeNext { error: Throwable ->
                Single.error(DomainError(ScopeCollectionFailedError(error)))
            }
    }
}
