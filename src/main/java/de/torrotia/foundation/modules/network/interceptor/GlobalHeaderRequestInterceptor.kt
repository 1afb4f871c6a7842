/*
 * Adds every header from the configured header provider to each outgoing request, then sends it on
 * down the OkHttp chain.
 */
package de.torrotia.foundation.modules.network.interceptor

import de.torrotia.foundation.config.HukFoundationConfiguration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for adding global headers to request objects.
 *
 */
class GlobalHeaderRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = HukFoundationConfiguration.headerProvider.headers

        // With no global headers, the original request is sent as it is, without building a new
        // one.
        if (headers.isEmpty()) {
            return chain.proceed(request)
        }

        val updatedRequest = request.newBuilder()

        for ((name, value) in headers) {
            // addHeader appends rather than replaces, so a header already on the request ends up
            // with two values.
            updatedRequest.addHeader(
                name.headerName,
                value
            )
        }

        return chain.proceed(updatedRequest.build())
    }
}
