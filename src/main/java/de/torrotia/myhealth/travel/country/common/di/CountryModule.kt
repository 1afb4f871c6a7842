package de.torrotia.myhealth.travel.country.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider
import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.country.data.endpoint.CountryApiService
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto
import de.torrotia.myhealth.travel.country.data.provider.AwsNetworkDataProvider
import de.torrotia.myhealth.travel.country.data.provider.MemoryCacheDataProvider
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider
import de.torrotia.myhealth.travel.country.data.provider.RealmDataStoreProvider
import de.torrotia.myhealth.travel.country.data.repository.CountryFavoriteRepositoryImpl
import de.torrotia.myhealth.travel.country.data.repository.CountryFileRepositoryImpl
import de.torrotia.myhealth.travel.country.data.repository.CountryRepositoryImpl
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository

/**
 * Every binding here is CountryScope. Within one CountryComponent, each interface therefore
 * resolves to a single shared instance, even when the implementation class itself is unscoped.
 */
@Module
internal class CountryModule {

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideCountryRepository(repository: CountryRepositoryImpl): CountryRepository {
        // Callers ask for CountryRepository. The implementation can change here without touching
        // any injection site.
        return repository
    }

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideCountryFileRepository(repository: CountryFileRepositoryImpl): CountryFileRepository {
        return repository
    }

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideDataStoreProvider(provider: RealmDataStoreProvider): DataStoreProvider<CountryDto> {
        // Injecting DataStoreProvider<CountryDto> yields the Realm-backed store. Other type
        // arguments are separate keys and need their own bindings.
        return provider
    }

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideCountryFavoriteRepositoryTest(repository: CountryFavoriteRepositoryImpl): DataStoreProvider<CountryFavoriteDto> {
        // This binding is keyed on DataStoreProvider<CountryFavoriteDto>, not on the repository
        // type, so consumers must request the generic interface.
        return repository
    }

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideMemoryCacheProvider(provider: MemoryCacheDataProvider): CacheDataProvider<List<CountryDto>> {
        return provider
    }

    /**
     * The following providers define what concrete class should be injected when asked for
     * an interface, implemented by this class.
     */
    @Provides
    @CountryScope
    fun provideNetworkDataProvider(provider: AwsNetworkDataProvider): NetworkDataProvider {
        // This is the only NetworkDataProvider binding in this component.
        return provider
    }

    /**
     * Creates the country API service from the foundation's Retrofit instance.
     */
    @Provides
    @CountryScope
    fun provideCountryApiService(foundation: HukFoundation): CountryApiService {
        // The service is created once per component because of CountryScope, not on every
        // injection.
        return foundation.retrofit.create(CountryApiService::class.java)
    }
}
