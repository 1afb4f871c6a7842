/*
 * Fetches the Firebase messaging token and turns the register, unregister and status HTTP calls
 * into Rx types. Each call builds a request with its injected request provider and sends it
 * through ApiRequestManager. Register and unregister share one status-to-error mapping, while the
 * status call turns failures into a null token.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider

import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.messaging.FirebaseMessaging

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.common.error.ResponseErrorMapper
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.cloudmessaging.data.error.CloudMessagingTokenRetrieveError
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRegistrationStatusDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegisterRequestProvider
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegistrationStatusRequestProvider
import de.torrotia.myhealth.cloudmessaging.data.provider.support.UnregisterRequestProvider
import de.torrotia.myhealth.foundation.presentation.functions.tag

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

import okhttp3.ResponseBody

import retrofit2.Response

internal class NetworkDataProviderImpl @Inject constructor(
    foundation: HukFoundation,
    private val registerRequestProvider: RegisterRequestProvider,
    private val unregisterRequestProvider: UnregisterRequestProvider,
    private val statusRequestProvider: RegistrationStatusRequestProvider
) : NetworkDataProvider {

    /**
     * Taken once from the foundation at construction and shared by all three HTTP calls.
     */
    private val apiRequestManager: ApiRequestManager = foundation.apiRequestManager

    override fun getCloudMessagingToken(): Single<String> {
        // Wraps Firebase's callback-based token task in a Single, and the listener runs on the IO
        // dispatcher's executor.
        return Single.create<String> { emitter ->
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener(Dispatchers.IO.asExecutor()) { task ->
                    if(!task.isSuccessful) {
                        // The cause goes only to Dynatrace, and subscribers get a
                        // CloudMessagingTokenRetrieveError without it.
                        Dynatrace.reportError(tag, task.exception)
                        emitter.onError(CloudMessagingTokenRetrieveError())

                        // Returning here stops the code below from reading task.result on a failed
                        // task.
                        return@addOnCompleteListener
                    }

                    val token = task.result

                    logd("Current token retrieved")
                    emitter.onSuccess(token)
                }
        }
    }

    override suspend fun getRegistrationStatus(
        deviceIdentifier: String
    ): Single<CloudMessagingRegistrationStatusDto> {
        // Expects exactly one response, and singleOrError fails if doRequest emits none or
        // several.
        return apiRequestManager.doRequest(statusRequestProvider.provideRequest(deviceIdentifier))
            .singleOrError()
            .map {
                // A non-success status gives a null token, not an error, so a 404 and a 200 with
                // no body look the same to callers.
                return@map if(it.isSuccessful) {
                    CloudMessagingRegistrationStatusDto(it.body()?.token)
                } else {
                    CloudMessagingRegistrationStatusDto(null)
                }
            }
    }

    /**
     * A 2xx response completes, and any other code becomes the error ResponseErrorMapper picks for
     * it.
     */
    private fun onRegistrationResponse(response: Response<ResponseBody>) = if(!response.isSuccessful) {
        Completable.error(ResponseErrorMapper.mapHttpStatusCodeToError(response.code()))
    } else Completable.complete()

    override suspend fun register(
        deviceIdentifier: String,
        requestBody: CloudMessagingRequestBodyDto
    ): Completable {
        // The response body is ignored, and only the status decides completion or error.
        return apiRequestManager.doRequest(
            registerRequestProvider.provideRequest(
                deviceIdentifier, requestBody
            )
        ).flatMapCompletable { onRegistrationResponse(it) }
    }

    override suspend fun unregister(deviceIdentifier: String, requestBody: CloudMessagingRequestBodyDto): Completable {
        return apiRequestManager.doRequest(unregisterRequestProvider.provideRequest(deviceIdentifier, requestBody))
            .flatMapCompletable { onRegistrationResponse(it) }
    }
}
