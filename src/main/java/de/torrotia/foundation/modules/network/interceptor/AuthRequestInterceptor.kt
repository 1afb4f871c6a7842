/*
 * Sets a no-cache policy on any request that has a non-empty authorization header, then sends it
 * on down the OkHttp chain. A missing or empty header leaves the request unchanged.
 */
package de.torrotia.foundation.modules.network.interceptor

import de.torrotia.foundation.config.GlobalHeader
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class AuthRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val authToken = request.header(GlobalHeader.AUTHORIZATION.headerName)

        // Requests carrying an authorization header bypass the cache.
        val updatedRequest = if(!authToken.isNullOrEmpty()) {
            // Builds a new request whose only change is a no-cache Cache-Control header.
            request.newBuilder()
                .cacheControl(CacheControl.Builder().noCache().build())
                .build()
        } else {
            request
        }

        return chain.proceed(updatedRequest)
    }
}
