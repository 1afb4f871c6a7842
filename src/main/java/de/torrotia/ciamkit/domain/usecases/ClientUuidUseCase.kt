/*
 * Gets the client UUID from the repository, which may load it, and wraps the raw value in
 * ClientUuid. Any failure is reported as a DomainError carrying ClientUuidFailedError.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.errors.ClientUuidFailedError
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.models.ClientUuid
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import io.reactivex.Single
import javax.inject.Inject

internal class ClientUuidUseCase @Inject constructor(
    private val clientUuidRepository: ClientUuidRepository
) : SingleUseCase<ClientUuid, Unit>() {
    override fun build(param: Unit): Single<ClientUuid> {
        return clientUuidRepository.getOrLoadClientUuid()
            .map {
                ClientUuid(it)
            }
            .onErrorResumeNext {
                Single.error(DomainError(ClientUuidFailedError(it)))
            }
    }
}
