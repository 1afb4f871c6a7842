/*
 * Retrofit interface that fetches the imprint as a raw body from a URL given at call time.
 */
package de.torrotia.myhealth.settings.data.endpoint

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SettingApiService {

    @GET
    suspend fun getImprint(@Url url: String): Response<ResponseBody>

}
