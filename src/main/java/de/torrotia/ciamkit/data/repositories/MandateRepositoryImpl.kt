/*
 * Fetches a mandate id for a partner. It builds a MandateRequestDto from the configuration held by
 * ConfigurationCenter, the access token value, its account id, the client uuid and the partner id.
 * Its url, headers and body drive a POST through NetworkDataProvider. A body yields its mandateId.
 * No body yields the error ResponseErrorMapper maps from the HTTP code.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.errors.ConfigurationMissingError
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.models.AccessTokenDto
import de.torrotia.ciamkit.data.models.MandateDto
import de.torrotia.ciamkit.data.models.MandateRequestDto
import de.torrotia.ciamkit.data.providers.NetworkDataProvider
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.repositories.MandateRepository
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class MandateRepositoryImpl @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val responseErrorMapper: ResponseErrorMapper
) : MandateRepository {

    override fun getMandateId(partnerId: String, clientUuid: String, accessToken: AccessTokenDto): Single<String> =
        ConfigurationCenter.configuration?.let {
            MandateRequestDto(configuration = it, token = accessToken.value, accountId = accessToken.accountId, clientUuid = clientUuid, partnerId = partnerId).let { request ->
                networkDataProvider.postMandate(url = request.url, headers = request.headers, body = request.body).flatMap(::onResponse).onErrorResumeNext(::onError)
            }
        } ?: Single.error(DataError(ConfigurationMissingError()))

    /**
     * Wraps every upstream failure, including the status error built in onResponse, so callers
     * only see DataError.
     */
    private fun onError(error: Throwable): Single<String> = Single.error(DataError(error))

    /**
     * Success is judged by whether a body exists, since Retrofit returns a null body for non-2xx
     * responses.
     */
    private fun onResponse(response: Response<MandateDto>): Single<String> =
        response.body()?.let {
            Single.just(it.mandateId)
        } ?: Single.error(responseErrorMapper.mapHttpStatusCodeToError(response.code()))
}
