/*
 * Retrofit interface for onboarding requests; each call receives its full target through @Url
 * instead of a base-relative path.
 */
package de.torrotia.myhealth.onboarding.data.endpoint

import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideResponseDto

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface OnboardingApiService {
  /**
   * The token is sent verbatim as the Authorization header, so any prefix must already be
   * included.
   */
  @GET
  suspend fun getOnboarding(
    @Header("Authorization") token: String,
    @Url url: String,
  ): Response<OnboardingSlideResponseDto>

  @GET
  suspend fun getContentReference(@Url url: String): Response<ResponseBody>
}
