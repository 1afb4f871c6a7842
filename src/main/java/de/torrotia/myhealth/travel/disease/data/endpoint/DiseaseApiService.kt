/*
 * Retrofit endpoint that fetches the disease list from a full URL passed on each call, returning
 * the raw Response.
 */
package de.torrotia.myhealth.travel.disease.data.endpoint

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DiseaseApiService {

    @GET
    suspend fun getDiseases(@Url url: String): Response<List<DiseaseDto>>
}
