package de.torrotia.myhealth.contract.data.provider

import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.contract.data.endpoint.ApiService
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject

/**
 * Provider of network data for the contract module.
 */
class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService
) {

    /**
     * Retrieves all user contracts from the MyHealth backend.
     */
    suspend fun getContracts(): List<Contract> =
        apiRequestManager.performRequest(
            endpointIdentifier = EndpointIdentifier.Common.CONTRACTS,
            requestBuilder = { url, bearerAuthToken ->
                apiService.getContracts(
                    token = "Bearer $bearerAuthToken",
                    url = url
                )
            }
        ).requireSuccessBody()
}
