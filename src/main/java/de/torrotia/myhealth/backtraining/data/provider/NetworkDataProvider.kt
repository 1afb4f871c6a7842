/*
 * Makes the two back-training network calls through ApiRequestManager. The manager resolves an
 * endpoint by its identifier and passes it, together with a bearer token, to a request builder
 * that calls BackTrainingApiService. The application information request ignores the token, while
 * subscription logging sends it. Both results are checked with the requireSuccess helpers.
 */
package de.torrotia.myhealth.backtraining.data.provider

import android.net.Uri
import de.torrotia.digscore.modules.common.ServiceLog
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.endpoint.BackTrainingApiService
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: BackTrainingApiService
) {
    /**
     * The builder appends fixed region, app and platform query parameters to the resolved
     * endpoint, so a base URL gains ?region=eu&app=msk&platform=android.
     */
    suspend fun getApplicationInformation(): ApplicationInformationDto = apiRequestManager.performRequest(
        endpointIdentifier = EndpointIdentifier.BackTraining.APPLICATION_INFO,
        requestBuilder = { endpoint, _ ->

            val uri = Uri.parse(endpoint)
                .buildUpon()
                .appendQueryParameter("region", "eu")
                .appendQueryParameter("app", "msk")
                .appendQueryParameter("platform", "android")
                .build()

            apiService.getApplicationInformation(
                url = uri.toString()
            )
        }
    ).let {
            // Only the first element of the response body is used, and an empty list raises
            // RequestFailedException instead of returning null.
            it.requireSuccessBody().firstOrNull()
                ?: throw RequestFailedException(message = "ApplicationInformation missing in response body.")
        }

    suspend fun logSubscription(
        serviceLog: ServiceLog,
        type: SubscriptionType
    ) {
        // The endpoint identifier comes from the subscription type, so each type logs to its own
        // endpoint, and the token is passed with a Bearer prefix.
        apiRequestManager.performRequest(endpointIdentifier = type.endpointIdentifier, requestBuilder = { endpoint, bearerToken ->
            apiService.putSubscription(
                url = endpoint,
                token = "Bearer $bearerToken",
                serviceLog = serviceLog
            )
        }).requireSuccess()
    }
}
