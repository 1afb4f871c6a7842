/*
 * Supplies ApiService by having the foundation's Retrofit instance generate an implementation of
 * the interface.
 */
package de.torrotia.myhealth.submission.transmission.common.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.submission.transmission.data.endpoint.ApiService

@Module
@StabilityInferred(parameters = 1)
class SubmissionTransmissionModule
{
    // Scoped, so each component instance reuses one generated client.
    @Provides
    @SubmissionTransmissionScope
    fun provideApiService(foundation: HukFoundation): ApiService = foundation.retrofit.create(ApiService::class.java)
}
