/*
 * Registers a newly received token with the repository while a login session is active, and
 * otherwise completes without doing anything.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CloudMessagingTokenRefreshUseCase @Inject constructor(private val repository: CloudMessagingRepository) :
    CompletableUseCase<String>() {

    /**
     * The session check sits in fromCallable, so it runs at subscription time, not when build is
     * called. The token goes to register without being compared to any stored registration status.
     */
    override fun build(param: String): Completable =
        Single.fromCallable { AuthenticationWrapper.isLoginSessionActive() }.flatMapCompletable { isSessionActive ->
            if (isSessionActive) {
                repository.register(param)
            } else {
                Completable.complete()
            }
        }

}
