/*
 * Pairs an endpoint identifier with a suspending request function that takes a URL and an optional
 * access token. The debug URL processor reads as null outside debug configuration, even when
 * assigned.
 */
package de.torrotia.foundation.modules.network

import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.foundation.config.HukFoundationConfiguration
import io.reactivex.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

data class ApiRequest<T>( val endpointIdentifier: EndpointIdentifier,
    var request: suspend (url: String, accessToken: String?) -> T) {

    // Only available in debug builds
    var debugUrlProcessor : UrlProcessor? = null
        get() = field.takeIf { HukFoundationConfiguration.isDebug }


    /**
     * Adapts an RxJava Observable-based request into the suspending request form.
     */
    @Deprecated("please use the coroutine variant of this function")
    constructor(
        endpointIdentifier: EndpointIdentifier,
        observableRequest: (url: String, accessToken: String?) -> Observable<T>) : this(
        endpointIdentifier = endpointIdentifier,
        request = { url, accessToken ->
            suspendCancellableCoroutine { continuation ->
                val observable = observableRequest(url, accessToken)
                // firstOrError keeps only the first emission and turns an empty Observable into an
                // error, so the continuation resumes once.
                val disposable = observable.firstOrError().subscribe(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) }
                )

                // Cancelling the coroutine disposes the Rx subscription.
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    )
}
