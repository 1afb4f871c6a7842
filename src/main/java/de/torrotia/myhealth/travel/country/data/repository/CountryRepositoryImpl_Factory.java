/*
 * Assembles CountryRepositoryImpl from four dependencies: a HukFoundation, a cache provider
 * holding a List of CountryDto, a NetworkDataProvider and a DataStoreProvider of CountryDto. The
 * constructor or create() captures the four Provider handles. get() resolves each handle and
 * forwards the values, in constructor order, to newInstance(). The factory keeps no other state,
 * so each get() call constructs a new repository object.
 */
package de.torrotia.myhealth.travel.country.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider;
import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.country.data.model.CountryDto;
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryRepositoryImpl_Factory implements Factory<CountryRepositoryImpl> {
  private final Provider<HukFoundation> foundationProvider;

  /**
   * The cache is typed for a whole List of CountryDto, while dataStoreProvider is typed per single
   * CountryDto. Because of these generic types, swapping the two arguments fails to compile.
   */
  private final Provider<CacheDataProvider<List<CountryDto>>> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<DataStoreProvider<CountryDto>> dataStoreProvider;

  public CountryRepositoryImpl_Factory(Provider<HukFoundation> foundationProvider,
      Provider<CacheDataProvider<List<CountryDto>>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<DataStoreProvider<CountryDto>> dataStoreProvider) {
    this.foundationProvider = foundationProvider;
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CountryRepositoryImpl get() {
    // Providers are resolved here at call time, not when the factory is built. An exception thrown
    // by any of the four providers therefore propagates out of get(), and the ones after it are
    // not queried.
    return newInstance(foundationProvider.get(), cacheDataProvider.get(), networkDataProvider.get(), dataStoreProvider.get());
  }

  /**
   * This does the same as calling the constructor and caches nothing. Each call returns a distinct
   * factory wrapping the given provider handles.
   */
  public static CountryRepositoryImpl_Factory create(Provider<HukFoundation> foundationProvider,
      Provider<CacheDataProvider<List<CountryDto>>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<DataStoreProvider<CountryDto>> dataStoreProvider) {
    return new CountryRepositoryImpl_Factory(foundationProvider, cacheDataProvider, networkDataProvider, dataStoreProvider);
  }

  public static CountryRepositoryImpl newInstance(HukFoundation foundation,
      CacheDataProvider<List<CountryDto>> cacheDataProvider,
      NetworkDataProvider networkDataProvider, DataStoreProvider<CountryDto> dataStoreProvider) {
    return new CountryRepositoryImpl(foundation, cacheDataProvider, networkDataProvider, dataStoreProvider);
  }
}
