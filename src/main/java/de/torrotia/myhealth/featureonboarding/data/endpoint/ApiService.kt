/*
 * Retrofit interface that fetches onboarding screens and posts an onboarding status, with the URL
 * and Authorization header passed on each call.
 */
package de.torrotia.myhealth.featureonboarding.data.endpoint

import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreens
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingStatus
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun getOnboardingScreens(@Header("Authorization") bearer: String, @Url url: String): Response<FeatureOnboardingScreens>

    /**
     * The body is serialized by the Retrofit instance's converter, and the reply body is returned
     * unparsed.
     */
    @POST
    suspend fun postOnboardingStatus(@Header("Authorization") bearer: String, @Url url: String, @Body onboardingStatus: FeatureOnboardingStatus): Response<ResponseBody>

}
