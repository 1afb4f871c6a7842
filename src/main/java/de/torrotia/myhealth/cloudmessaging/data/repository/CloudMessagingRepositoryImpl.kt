/*
 * Exposes Firebase Installations and the network provider through the repository interface as
 * RxJava types. The status, register and unregister calls first resolve the installation ID
 * through retrieveDeviceIdentifier. They then flatMap into a suspending provider call that
 * runBlocking bridges into the chain. The ID is emitted from a listener running on a
 * Dispatchers.IO-backed executor, so that blocking call holds an IO thread rather than the
 * subscriber's thread. isRegistered chains the token lookup with getRegistrationStatus, so it
 * makes both requests one after the other.
 */
package de.torrotia.myhealth.cloudmessaging.data.repository

import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.installations.FirebaseInstallations
import de.torrotia.myhealth.cloudmessaging.data.error.DeviceIdentifierRetrieveError
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRegistrationStatusDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProvider
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.foundation.presentation.functions.tag
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking

internal class CloudMessagingRepositoryImpl @Inject constructor(
    internal val networkDataProvider: NetworkDataProvider
) : CloudMessagingRepository {

    override fun getRegistrationStatus(): Single<CloudMessagingRegistrationStatusDto> {
        return retrieveDeviceIdentifier().flatMap {
            // Bridges the suspending provider call into the Rx chain
            runBlocking {
                networkDataProvider.getRegistrationStatus(it)
            }
        }
    }

    /**
     * Fetches the token first, so a token failure skips the status request entirely; the result is
     * true exactly when the status reports that this token needs no registration.
     */
    override fun isRegistered(): Single<Boolean> {
        return retrieveCloudMessagingToken().flatMap { token ->
            getRegistrationStatus().map { status ->
                status.needsRegistration(token).not()
            }
        }
    }

    override fun register(token: String): Completable {
        // register and unregister differ only in the provider method called; both send the token
        // wrapped in CloudMessagingRequestBodyDto alongside the installation ID.
        return retrieveDeviceIdentifier().flatMapCompletable {
            runBlocking {
                networkDataProvider.register(
                    it,
                    CloudMessagingRequestBodyDto(token)
                )
            }
        }
    }

    override fun retrieveCloudMessagingToken(): Single<String> {
        return networkDataProvider.getCloudMessagingToken()
    }

    /**
     * Single.create defers the work, so each subscription starts a fresh Installations ID request;
     * the completion listener runs on the IO executor, which is also where downstream flatMap
     * steps execute.
     */
    override fun retrieveDeviceIdentifier(): Single<String> {
        return Single.create { emitter ->
            FirebaseInstallations
                .getInstance()
                .id.addOnCompleteListener(Dispatchers.IO.asExecutor()) {
                    if (it.isSuccessful) emitter.onSuccess(it.result)
                    else {
                        // Subscribers see only DeviceIdentifierRetrieveError; the underlying task
                        // exception is reported separately to Dynatrace with tag.
                        emitter.onError(DeviceIdentifierRetrieveError())
                        Dynatrace.reportError(tag, it.exception)
                    }
                }
        }
    }

    override fun unregister(token: String): Completable {
        return retrieveDeviceIdentifier().flatMapCompletable {
            runBlocking {
                networkDataProvider.unregister(
                    it,
                    CloudMessagingRequestBodyDto(token)
                )
            }
        }
    }
}
