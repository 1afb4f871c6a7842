/*
 * Retrofit endpoints for country data; each call takes its target URL at runtime through @Url
 * instead of a fixed path.
 */
package de.torrotia.myhealth.travel.country.data.endpoint

import de.torrotia.myhealth.travel.country.data.model.CountryDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CountryApiService {
    @GET
    suspend fun getCountries(@Url url: String): Response<List<CountryDto>>

    @Streaming
    @GET
    suspend fun getCountriesFlagIcons(@Url url: String, @Query("density") density: Int, @Query("type") type: String): Response<ResponseBody>
}
