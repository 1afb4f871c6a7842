/*
 * Retrofit endpoint that fetches FAQ groups from a full URL the caller supplies, sending the app
 * version as the "version" query parameter. It returns the raw Response, so callers check the HTTP
 * status themselves.
 */
package de.torrotia.myhealth.submission.faq.data.endpoint

import de.torrotia.myhealth.submission.faq.data.model.FaqGroup
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getFaqGroups(
        @Url url: String,
        @Query("version") appVersion: String
    ): Response<List<FaqGroup>>
}
