/*
 * Wraps the customer support API so that each call either yields its result or throws
 * RequestFailedException. The support identifier request goes straight to a caller-supplied URL
 * with an API key. Feedback is routed through ApiRequestManager, which resolves the FEEDBACK
 * endpoint URL and an access token and hands both to a builder lambda.
 */
package de.torrotia.myhealth.customersupport.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.customersupport.data.endpoint.CustomerSupportApiService
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.data.model.SupportIdentifier
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiService: CustomerSupportApiService,
    private val apiRequestManager: ApiRequestManager
) {

    @Throws(RequestFailedException::class)
    suspend fun getSupportIdentifier(url: String, apiKey: String): SupportIdentifier {
       // The service takes the API key first and the URL second, the reverse of this method's
       // parameter order, so keep the named order in mind when editing.
       return apiService.getSupportIdentifier(apiKey, url).requireSuccessBody()
    }

    @Throws(RequestFailedException::class)
    suspend fun postFeedback(feedback: Feedback) {
        apiRequestManager
            .performRequest(
                endpointIdentifier = EndpointIdentifier.Contact.FEEDBACK,
                requestBuilder = { endpointUrl, accessToken ->
                    apiService.postFeedback(authorization = "Bearer $accessToken", url = endpointUrl, feedback = feedback)
                }
            )
            .requireSuccess()
    }
}
