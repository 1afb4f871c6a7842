/*
 * Talks to the consent backend over HTTP. getConsents and updateConsents both go through
 * apiRequestManager.performRequest for the consents endpoint. That call hands the lambda a base
 * URL and an OAuth token. The lambda adds the consent context name and the app's current version
 * as query parameters, then calls the Retrofit service with a Bearer header. Each result is
 * checked with requireSuccess. retrieveConsentReference skips the request manager and calls the
 * service directly with the caller's URL.
 */
package de.torrotia.myhealth.consent.data.provider

import android.net.Uri
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.data.endpoint.ConsentApiService
import de.torrotia.myhealth.consent.data.model.ConsentRequestBodyDto
import de.torrotia.myhealth.consent.data.model.ConsentResponseDto
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response

internal class AwsRemoteDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ConsentApiService,
    private val delegate: ApplicationDelegate
) : RemoteDataProvider {

    @Throws(RequestFailedException::class)
    override suspend fun getConsents(context: ConsentContext): ConsentResponseDto {
        val result = apiRequestManager.performRequest(EndpointIdentifier.Consent.CONSENTS) { baseUrl, oAuthToken ->
            val formattedBaseUrl = Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("consentContext", context.name)
                .appendQueryParameter("applicationVersion", delegate.applicationInformation.currentVersion)
                .build().toString()
            apiService.getConsents("Bearer $oAuthToken", formattedBaseUrl)
        }
        // A successful response with an empty body becomes an empty consent list, so callers never
        // get null.
        return result.requireSuccess().body() ?: ConsentResponseDto(emptyList())
    }

    @Throws(RequestFailedException::class)
    override suspend fun updateConsents(context: ConsentContext, body: ConsentRequestBodyDto) {
        val result = apiRequestManager.performRequest(EndpointIdentifier.Consent.CONSENTS) { baseUrl, oAuthToken ->
            val formattedBaseUrl = Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("consentContext", context.name)
                .appendQueryParameter("applicationVersion", delegate.applicationInformation.currentVersion)
                .build().toString()
            apiService.postConsents("Bearer $oAuthToken", formattedBaseUrl, body)
        }
        // The response body is discarded, because only success matters here.
        result.requireSuccess()
    }

    @Throws(RequestFailedException::class)
    override suspend fun retrieveConsentReference(url: String): Response<ResponseBody> {
        // Any failure other than cancellation is wrapped into a RequestFailedException
        return try {
            // The URL is used as given, with no Bearer header or query parameters added.
            apiService.getContentReference(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw RequestFailedException(cause = e)
        }
    }
}
