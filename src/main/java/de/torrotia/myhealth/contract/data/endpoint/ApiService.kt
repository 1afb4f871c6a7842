/*
 * Retrofit interface that fetches the contract list.
 */
package de.torrotia.myhealth.contract.data.endpoint

import de.torrotia.myhealth.contract.data.model.Contract

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getContracts(
        @Header("Authorization") token: String,
        @Url url: String
    ): Response<List<Contract>>
}
