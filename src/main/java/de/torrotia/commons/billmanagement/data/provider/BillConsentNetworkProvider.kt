/*
 * Downloads the consent legal text as a plain string.
 */
package de.torrotia.commons.billmanagement.data.provider

import javax.inject.Inject

import de.torrotia.commons.billmanagement.data.endpoint.BillConsentApiService
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

class BillConsentNetworkProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: BillConsentApiService
) {

    /**
     * The request manager resolves the terms endpoint URL and passes it to the lambda, which
     * ignores the second argument. The response then goes through requireSuccessBody, and the body
     * is read fully into a string, so the whole text is held in memory. Errors propagate to the
     * caller.
     */
    suspend fun getLegal(): String {
        return apiRequestManager.performRequest(EndpointIdentifier.Submission.BARMER_TERMS) { endpointUrl, _ ->
            apiService.getLegal(endpointUrl)
        }
            .requireSuccessBody()
            .string()
    }
}
