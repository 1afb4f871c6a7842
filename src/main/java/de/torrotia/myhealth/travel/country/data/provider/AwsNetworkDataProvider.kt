/*
 * Implements the remote country calls by handing each endpoint identifier to ApiRequestManager,
 * whose lambda calls CountryApiService with the URL it is given. The response is then unwrapped
 * with requireSuccessBody into the value the caller receives.
 */
package de.torrotia.myhealth.travel.country.data.provider

import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.extension.round
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.travel.country.data.endpoint.CountryApiService
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Country list and flag icons are fetched through ApiRequestManager, which supplies the URL for
 * each endpoint identifier; the second lambda argument is not used.
 */
class AwsNetworkDataProvider @Inject constructor(private val apiRequestManager: ApiRequestManager, private val apiService: CountryApiService) : NetworkDataProvider {

    override suspend fun getCountries(): List<CountryDto> {
        // COUNTRIES selects the URL, and requireSuccessBody unwraps the service response into the
        // country list.
        return apiRequestManager.performRequest(EndpointIdentifier.Travel.COUNTRIES) { url, _ ->
            apiService.getCountries(url)
        }.requireSuccessBody()
    }

    override suspend fun getCountryFlagIcons(density: Float, type: String): ResponseBody {
        // The density goes through the round extension before the request, so the service gets
        // that rounded value rather than the raw float; type is passed unchanged.
        return apiRequestManager.performRequest(EndpointIdentifier.Travel.FLAGS) { url, _ ->
            apiService.getCountriesFlagIcons(url, density.round(density, 1, 4), type)
        }.requireSuccessBody()
    }
}
