/*
 * Supplies the feature's network service and screen cache, each scoped so that one
 * FeatureOnboardingComponent shares a single instance.
 */
package de.torrotia.myhealth.featureonboarding.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.featureonboarding.data.endpoint.ApiService
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider

@Module
class FeatureOnboardingModule {

    @Provides
    @FeatureOnboardingScope
    fun provideApiService(foundation: HukFoundation): ApiService {
        // Retrofit generates the implementation from the interface annotations and reuses the
        // foundation's Retrofit client.
        return foundation.retrofit.create(ApiService::class.java)
    }

    @Provides
    @FeatureOnboardingScope
    fun provideListCacheProvider(): ListCacheDataProvider<FeatureOnboardingScreen> {
        // Starts empty, and every injection within the component receives this same cache.
        return ListCacheDataProvider()
    }

}
