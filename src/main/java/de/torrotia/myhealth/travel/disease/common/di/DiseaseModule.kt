/*
 * Dagger bindings for the disease feature: each data-layer interface is bound to one concrete
 * class that Dagger constructs itself, and the Retrofit API service is created from the
 * foundation's Retrofit instance. Every binding carries DiseaseScope, so within one component
 * instance each type resolves to a single shared object.
 */
package de.torrotia.myhealth.travel.disease.common.di

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.travel.disease.data.endpoint.DiseaseApiService
import de.torrotia.myhealth.travel.disease.data.provider.AwsNetworkDataProvider
import de.torrotia.myhealth.travel.disease.data.provider.CacheDataProvider
import de.torrotia.myhealth.travel.disease.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.disease.data.provider.MemoryCacheDataProvider
import de.torrotia.myhealth.travel.disease.data.provider.NetworkDataProvider
import de.torrotia.myhealth.travel.disease.data.provider.RealmDataStoreProvider
import de.torrotia.myhealth.travel.disease.data.repository.DiseaseRepositoryImpl
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository

@Module
internal class DiseaseModule {

    @DiseaseScope
    @Provides
    fun provideDiseaseApiService(foundation: HukFoundation): DiseaseApiService {
        return foundation.retrofit.create(DiseaseApiService::class.java)
    }

    @DiseaseScope
    @Provides
    fun provideDataStoreProvider(provider: RealmDataStoreProvider): DataStoreProvider {
        return provider
    }
    @DiseaseScope
    @Provides
    fun provideNetworkDataProvider(provider: AwsNetworkDataProvider): NetworkDataProvider {
        return provider
    }

    @DiseaseScope
    @Provides
    fun provideMemoryCacheProvider(provider: MemoryCacheDataProvider): CacheDataProvider {
        return provider
    }

    @DiseaseScope
    @Provides
    fun provideDiseaseRepository(repository: DiseaseRepositoryImpl): DiseaseRepository {
        return repository
    }
}
