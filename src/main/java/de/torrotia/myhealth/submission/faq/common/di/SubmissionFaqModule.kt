/*
 * Provides the FAQ feature's Retrofit ApiService and a FaqGroup list cache provider. Both are
 * SubmissionFaqScope-scoped, so each component instance hands out one shared instance of each.
 */
package de.torrotia.myhealth.submission.faq.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider
import de.torrotia.myhealth.submission.faq.data.endpoint.ApiService
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup

@Module
internal class SubmissionFaqModule {

    @Provides
    @SubmissionFaqScope
    fun provideApiService(foundation: HukFoundation): ApiService {
        // Creates the service from the foundation's Retrofit instance, so that instance's
        // configuration applies.
        return foundation.retrofit.create(ApiService::class.java)
    }

    @Provides
    @SubmissionFaqScope
    fun provideCacheDataProvider(): ListCacheDataProvider<FaqGroup> {
        return ListCacheDataProvider()
    }
}
