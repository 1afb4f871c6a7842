/*
 * Sends topic requests built by TopicRequestProvider through the foundation's ApiRequestManager
 * and turns each HTTP response into an Rx result. A successful response becomes the topic list or
 * a completion. Any other status becomes the error that ResponseErrorMapper returns for its status
 * code.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.common.error.ResponseErrorMapper
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import de.torrotia.myhealth.cloudmessaging.data.provider.support.TopicRequestProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class TopicNetworkDataProviderImpl @Inject constructor(
    foundation: HukFoundation,
    private val requestProvider: TopicRequestProvider
) : TopicNetworkDataProvider {

    private val apiRequestManager: ApiRequestManager = foundation.apiRequestManager

    override suspend fun getTopics(): Single<List<CloudMessagingTopicDto>> {
        val request = requestProvider.provideGetRequest()

        // firstOrError keeps only the first list emitted, and if the request stream ends without
        // one it signals NoSuchElementException.
        return apiRequestManager
            .doRequest(request)
            .flatMap {
                if (it.isSuccessful) {
                    it.body()?.let { body -> Observable.just(body) }
                } else {
                    // A non-successful response fails the stream with the error mapped from its
                    // status code, so no body is read.
                    Observable.error(ResponseErrorMapper.mapHttpStatusCodeToError(it.code()))
                }
            }
            .firstOrError()
    }

    override suspend fun postTopicStatus(identifier: String, isEnabled: Boolean): Completable {
        val request = requestProvider.providePostRequest(identifier, isEnabled)

        return apiRequestManager
            .doRequest(request)
            .flatMapCompletable {
                // The response body is ignored here, so only the status code decides between
                // completion and the mapped error.
                if (it.isSuccessful) {
                    Completable.complete()
                } else {
                    Completable.error(ResponseErrorMapper.mapHttpStatusCodeToError(it.code()))
                }
            }
    }
}
