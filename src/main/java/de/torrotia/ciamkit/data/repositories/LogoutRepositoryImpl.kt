package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.errors.ConfigurationMissingError
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.models.LogoutRequestDto
import de.torrotia.ciamkit.data.providers.NetworkDataProvider
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.repositories.LogoutRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Repository implementation for logout process.
 *
 * This implementation uses [NetworkDataProvider] to perform an API call to logout (revoke) the credentials used before (client uuid / token).
 * If network request fails, a valid [DataError] will be delivered.
 */
class LogoutRepositoryImpl @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val responseErrorMapper: ResponseErrorMapper
) : LogoutRepository {

    /**
     * Emits Unit on a 2xx response. Without a configuration it fails with
     * DataError(ConfigurationMissingError) and sends no request.
     */
    override fun doLogout(clientUuid: String, token: String, accountId: String): Single<Unit> =
        ConfigurationCenter.configuration?.let {
            LogoutRequestDto(configuration = it, clientUuid = clientUuid, token = token, accountId = accountId).let { request ->
                networkDataProvider.getLogout(url = request.url, headers = request.headers)
                    .map { response ->
                        if (!response.isSuccessful) {
                            // The error is thrown inside map so that onErrorResumeNext below wraps
                            // it. That way status errors and transport failures both reach
                            // subscribers as DataError.
                            throw responseErrorMapper.mapHttpStatusCodeToError(response.code())
                        }
                    }.onErrorResumeNext { Single.error(DataError(it)) }
            }
        } ?: Single.error(DataError(ConfigurationMissingError()))
}
