/*
 * Retrofit endpoint that fetches the service guide from a caller-supplied URL, sending the given
 * Authorization header value.
 */
package de.torrotia.myhealth.serviceguide.data.endpoint

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ServiceGuideApiService {
    /**
     * Wrapping in Response means HTTP error codes arrive as emitted items, not stream errors.
     */
    @GET
    fun getServiceGuide(
        @Header("Authorization") token: String,
        @Url url: String
    ): Observable<Response<ServiceGuideDto>>
}
