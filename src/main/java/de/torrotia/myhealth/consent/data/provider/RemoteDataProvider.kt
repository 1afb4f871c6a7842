/*
 * Contract for reading and updating consents per ConsentContext and for downloading a referenced
 * document by URL. Every suspending call declares RequestFailedException as its failure.
 * AwsRemoteDataProvider implements it on top of ApiRequestManager and Retrofit.
 */
package de.torrotia.myhealth.consent.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.data.model.ConsentRequestBodyDto
import de.torrotia.myhealth.consent.data.model.ConsentResponseDto
import okhttp3.ResponseBody
import retrofit2.Response

internal interface RemoteDataProvider {
    @Throws(RequestFailedException::class)
    suspend fun getConsents(context: ConsentContext): ConsentResponseDto

    @Throws(RequestFailedException::class)
    suspend fun updateConsents(context: ConsentContext, body: ConsentRequestBodyDto)

    @Throws(RequestFailedException::class)
    suspend fun retrieveConsentReference(url: String): Response<ResponseBody>
}
