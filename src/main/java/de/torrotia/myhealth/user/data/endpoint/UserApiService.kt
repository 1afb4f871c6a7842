/*
 * Retrofit GET that loads a User from a caller-given URL, sending the token as the Authorization
 * header.
 */
package de.torrotia.myhealth.user.data.endpoint

import de.torrotia.myhealth.user.data.model.User
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface UserApiService {

    @GET
    suspend fun getUser(@Header("Authorization") token: String, @Url url: String): Response<User>
}
