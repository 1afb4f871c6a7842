/*
 * Fetches the disease list from the travel diseases endpoint. ApiRequestManager supplies the URL
 * for EndpointIdentifier.Travel.DISEASES to DiseaseApiService, and the response is checked and its
 * body unwrapped.
 */
package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.travel.disease.data.endpoint.DiseaseApiService
import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import javax.inject.Inject

internal class AwsNetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: DiseaseApiService
) : NetworkDataProvider {
    @Throws(RequestFailedException::class)
    override suspend fun getDiseases(): List<DiseaseDto> {
        // A missing response body yields an empty list rather than null, and the repository treats
        // that the same as having no data.
        return apiRequestManager
            .performRequest(EndpointIdentifier.Travel.DISEASES) { url, _ ->
                apiService.getDiseases(url)
            }.requireSuccess().body() ?: emptyList()
    }
}
