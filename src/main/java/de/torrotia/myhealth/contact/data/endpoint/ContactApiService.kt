/*
 * Declares the Retrofit call that posts a Contact form.
 */
package de.torrotia.myhealth.contact.data.endpoint

import de.torrotia.myhealth.contact.data.model.Contact

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service for posting contact forms.
 */
interface ContactApiService {

    @POST
    suspend fun postContact(
        @Header("Authorization") authorization: String,
        @Url url: String,
        @Body contact: Contact
    ): Response<ResponseBody>
}
