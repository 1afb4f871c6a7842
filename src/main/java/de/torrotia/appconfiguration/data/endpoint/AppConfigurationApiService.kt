/*
 * Declares the single configuration GET request. The caller passes the URL and the context, app
 * version and OS query values, and gets the raw Retrofit Response so it can check the status code
 * itself.
 */
package de.torrotia.appconfiguration.data.endpoint

import de.torrotia.appconfiguration.data.model.AppConfigurationDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface AppConfigurationApiService {

    /**
     * A null cacheControl leaves the Cache-Control header off the request.
     */
    @GET
    suspend fun getAppConfiguration(
        @Url url: String,
        @Query("context") context: String,
        @Query("app_version") appVersion: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Header("Cache-Control") cacheControl: String?,
    ): Response<AppConfigurationDto>
}
