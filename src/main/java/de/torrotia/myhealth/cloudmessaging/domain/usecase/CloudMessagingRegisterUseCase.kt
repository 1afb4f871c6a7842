/*
 * Fetches the messaging token and registers it with the repository only when the stored
 * registration status says it is needed. The token flows into a status lookup that yields a
 * Registration pair, and that pair decides whether register runs or the Completable completes at
 * once.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class CloudMessagingRegisterUseCase @Inject constructor(private val repository: CloudMessagingRepository) :
    CompletableUseCase<Unit>() {

    /**
     * If the status lookup fails, the error is swallowed and registration is forced with register
     * set to true. An error from retrieving the token itself still fails the Completable.
     */
    override fun build(param: Unit): Completable =
        repository.retrieveCloudMessagingToken()
            .flatMap { token ->
                repository.getRegistrationStatus()
                    .map { status -> Registration(token = token, register = status.needsRegistration(token)) }
                    .onErrorReturnItem(Registration(token = token, register = true))
            }.flatMapCompletable { registration ->
                if (registration.register) {
                    repository.register(registration.token)
                } else {
                    Completable.complete()
                }
            }

    inner class Registration(val token: String, val register: Boolean)

}
