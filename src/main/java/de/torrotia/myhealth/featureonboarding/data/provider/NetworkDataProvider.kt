/*
 * Sends and loads feature onboarding data through ApiRequestManager, which supplies an endpoint
 * URL and bearer token to a lambda that calls ApiService. One call posts a status and the other
 * fetches screens for the app's current version. Each result then passes through a requireSuccess
 * helper, and both methods declare RequestFailedException.
 */
package de.torrotia.myhealth.featureonboarding.data.provider

import android.net.Uri
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.featureonboarding.data.endpoint.ApiService
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreens
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingStatus
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject
import kotlin.jvm.Throws
import okhttp3.ResponseBody

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService,
    private val applicationDelegate: ApplicationDelegate
) {
    @Throws(RequestFailedException::class)
    suspend fun postStatus(status: FeatureOnboardingStatus) {

        // Only success is checked here and no body is read, so the method returns Unit.
        apiRequestManager
            .performRequest(EndpointIdentifier.Common.FEATURE_ONBOARDING_STATUS) { url, token ->
                apiService.postOnboardingStatus(
                    "Bearer $token",
                    url,
                    status
                )
            }.requireSuccess()
    }

    /**
     * Yields an empty list when the response body has a null screens field.
     */
    @Throws(RequestFailedException::class)
    suspend fun retrieveScreens(): List<FeatureOnboardingScreen> = apiRequestManager
        .performRequest(EndpointIdentifier.Common.FEATURE_ONBOARDING) { routeTemplate, token ->

            val version = applicationDelegate.applicationInformation.currentVersion

            // Uri.Builder encodes the version and joins it with "?" or "&", depending on whether
            // the template already has a query.
            val url = Uri.parse(routeTemplate)
                .buildUpon()
                .appendQueryParameter("currentVersion", version)
                .toString()

            // The built URL is passed instead of the raw template, so the version query reaches
            // the server.
            apiService.getOnboardingScreens(bearer = "Bearer $token", url = url)
        }
        .requireSuccessBody().screens ?: listOf()
}
