/*
 * Retrofit endpoint that fetches consent legal text from a URL given per call.
 */
package de.torrotia.commons.billmanagement.data.endpoint

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface BillConsentApiService {

    @GET
    suspend fun getLegal(@Url url: String): Response<ResponseBody>
}
