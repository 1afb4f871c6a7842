/*
 * Binds the feature's repository and data-provider interfaces to concrete classes and creates the
 * Retrofit API service. Every binding is ServiceGuideScope, so consumers within one component
 * share a single instance of each. The API service is created from HukFoundation's retrofit, so
 * its base URL, converters and HTTP client are whatever that instance configures.
 */
package de.torrotia.myhealth.serviceguide.common.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.serviceguide.data.endpoint.ServiceGuideApiService
import de.torrotia.myhealth.serviceguide.data.provider.CacheDataProvider
import de.torrotia.myhealth.serviceguide.data.provider.HspNetworkDataProvider
import de.torrotia.myhealth.serviceguide.data.provider.MemoryCacheDataProvider
import de.torrotia.myhealth.serviceguide.data.provider.NetworkDataProvider
import de.torrotia.myhealth.serviceguide.data.repository.ServiceGuideRepositoryImpl
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

@Module
@StabilityInferred(parameters = 1)
class ServiceGuideModule {

    /**
     * Dagger must be able to build ServiceGuideRepositoryImpl itself; this method only exposes it
     * under the interface type.
     */
    @Provides
    @ServiceGuideScope
    fun provideServiceGuideRepository(repository: ServiceGuideRepositoryImpl): ServiceGuideRepository = repository


    /**
     * All CacheDataProvider consumers in one component get the same MemoryCacheDataProvider.
     */
    @Provides
    @ServiceGuideScope
    fun provideMemoryCacheProvider(provider: MemoryCacheDataProvider): CacheDataProvider = provider

    /**
     * Every NetworkDataProvider request resolves to HspNetworkDataProvider.
     */
    @Provides
    @ServiceGuideScope
    fun provideNetworkDataProvider(provider: HspNetworkDataProvider): NetworkDataProvider = provider


    // <editor-fold defaultstate="collapsed" desc="ApiService">

    @Provides
    @ServiceGuideScope
    fun provideServiceGuideApiService(foundation: HukFoundation): ServiceGuideApiService = foundation.retrofit.create(ServiceGuideApiService::class.java)

    // </editor-fold>

}
