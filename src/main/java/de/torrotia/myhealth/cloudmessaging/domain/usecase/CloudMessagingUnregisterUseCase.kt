/*
 * Unregisters from cloud messaging by fetching the current token and handing it to the
 * repository's unregister call.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CloudMessagingUnregisterUseCase @Inject constructor(
        private val repository: CloudMessagingRepository) : CompletableUseCase<Unit>() {

    /**
     * If retrieving the token fails, unregister is never called and the Completable ends with that
     * error.
     */
    override fun build(param: Unit): Completable =
            repository.retrieveCloudMessagingToken().flatMapCompletable { token ->
                repository.unregister(token = token)
            }

}
