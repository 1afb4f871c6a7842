/*
 * Supplies the insurant feature's API service and Insurants cache, each created once per
 * InsurantScope component.
 */
package de.torrotia.myhealth.insurant.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.insurant.data.endpoint.ApiService
import de.torrotia.myhealth.insurant.data.model.Insurants

@Module
class InsurantModule {

    @Provides
    @InsurantScope
    fun provideService(foundation: HukFoundation): ApiService {
        // Builds ApiService from the foundation's shared Retrofit instance, so it uses that
        // instance's configuration.
        return foundation.retrofit
                .create(ApiService::class.java)
    }

    @Provides
    @InsurantScope
    fun provideCacheProvider(): ItemCacheDataProvider<Insurants> {
        // Because of the scope, every injection in the component shares this one cache.
        return ItemCacheDataProvider()
    }
}
