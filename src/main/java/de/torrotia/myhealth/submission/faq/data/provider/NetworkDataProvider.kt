package de.torrotia.myhealth.submission.faq.data.provider

import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.submission.faq.data.endpoint.ApiService
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService,
    private val applicationDelegate: ApplicationDelegate
) {

    /**
     * The request goes to the endpoint url with the app's current version. A null body becomes an empty
     * list, so callers never receive null.
     */
    suspend fun getFaqGroups(): List<FaqGroup> = apiRequestManager.performRequest(EndpointIdentifier.Submission.FAQ) { url, accessToken ->
        apiService.getFaqGroups(url, applicationDelegate.applicationInformation.currentVersion)
    }.requireSuccess().body().orEmpty()

}
