/*
 * Declares the Retrofit calls for client registration, token retrieval, mandate creation and
 * logout. Every call takes its full URL through @Url and returns Single<Response<...>>. Because of
 * that, a non-2xx status arrives as a Response to inspect rather than as an error.
 */
package de.torrotia.ciamkit.data.providers

import de.torrotia.ciamkit.data.models.ClientUuidDto
import de.torrotia.ciamkit.data.models.ClientUuidRequestBodyDto
import de.torrotia.ciamkit.data.models.MandateBodyDto
import de.torrotia.ciamkit.data.models.MandateDto
import de.torrotia.ciamkit.data.models.TokenResponseDto

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NetworkDataProvider {
    @POST
    fun postRegisterClientUuid(@Url url: String,
                               @Body body: ClientUuidRequestBodyDto):
            Single<Response<ClientUuidDto>>

    /**
     * Sends the fields as a form-encoded body, while client_id also goes on the query string.
     */
    @POST
    @FormUrlEncoded
    fun postRetrieveTokens(@HeaderMap headers: Map<String, String>,
                           @Url url: String,
                           @FieldMap fields: Map<String, String>,
                           @Query("client_id") clientId: String):
            Single<Response<TokenResponseDto>>

    @POST
    fun postMandate(@Url url: String,
                    @HeaderMap headers: Map<String, String>,
                    @Body body: MandateBodyDto):
            Single<Response<MandateDto>>

    /**
     * Keeps the raw ResponseBody, because no typed reply is mapped for logout.
     */
    @GET
    fun getLogout(@Url url: String,
                  @HeaderMap headers: Map<String, String>):
            Single<Response<ResponseBody>>
}
