/*
 * Fetches onboarding data over the network. getOnboarding builds a query from the app and OS
 * versions and the notification state, then sends it through ApiRequestManager, which supplies the
 * base URL and token. retrieveConsentReference instead calls a given URL directly and returns its
 * body as text.
 */
package de.torrotia.myhealth.onboarding.data.provider

import android.net.Uri
import android.os.Build

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.onboarding.data.endpoint.OnboardingApiService
import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideResponseDto

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: OnboardingApiService,
    private val applicationDelegate: ApplicationDelegate
) {
    @Throws(RequestFailedException::class)
    suspend fun getOnboarding(notificationStatusDetermined: Boolean): OnboardingSlideResponseDto {
        // Example query:
        // currentVersion=…&osName=android&osVersion=34&notificationStatusDetermined=true;
        // osVersion is the SDK level, not the release name.
        val result = apiRequestManager.performRequest(EndpointIdentifier.Common.ONBOARDING) { baseUrl, token ->
            val uri = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("currentVersion", applicationDelegate.applicationInformation.currentVersion)
                .appendQueryParameter("osName", "android")
                .appendQueryParameter("osVersion", Build.VERSION.SDK_INT.toString())
                .appendQueryParameter("notificationStatusDetermined", notificationStatusDetermined.toString())

            // previousVersion is appended only when present, so with a null previous version the
            // query ends at notificationStatusDetermined.
            applicationDelegate.applicationInformation.previousVersion?.let {
                uri.appendQueryParameter("previousVersion", it)
            }

            // The token is prefixed with Bearer and passed along with the full built URL, query
            // included.
            apiService.getOnboarding("Bearer $token", uri.toString())
        }
        return result.requireSuccessBody()
    }

    @Throws(RequestFailedException::class)
    suspend fun retrieveConsentReference(url: String): String {
        // Unlike getOnboarding, this call bypasses ApiRequestManager and sends no token.
        val response = try {
            apiService.getContentReference(url)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            throw RequestFailedException(cause = error)
        }
        // The response body is read fully into a String.
        return response.requireSuccessBody().string()
    }
}
