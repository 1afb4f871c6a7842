/*
 * Assembles DiseaseRepositoryImpl from four dependencies: a foundation object, a cache data
 * provider, a network data provider and a data store provider. Each get() pulls one value from
 * every stored provider and hands them to newInstance in constructor order. The static create
 * wraps the same four providers in a new factory, while newInstance serves callers that already
 * hold the values.
 */
package de.torrotia.myhealth.travel.disease.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.travel.disease.data.provider.CacheDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.disease.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseRepositoryImpl_Factory implements Factory<DiseaseRepositoryImpl> {
  /**
   * All four fields store providers, so every get() obtains the dependencies afresh; whether those
   * are shared objects depends on how the supplied providers behave.
   */
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<CacheDataProvider> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<DataStoreProvider> dataStoreProvider;

  public DiseaseRepositoryImpl_Factory(Provider<HukFoundation> foundationProvider,
      Provider<CacheDataProvider> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    this.foundationProvider = foundationProvider;
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DiseaseRepositoryImpl get() {
    // Providers are queried left to right, foundation first and data store last; if one throws,
    // the later ones are not called and no repository is built.
    return newInstance(foundationProvider.get(), cacheDataProvider.get(), networkDataProvider.get(), dataStoreProvider.get());
  }

  public static DiseaseRepositoryImpl_Factory create(
      Provider<HukFoundation> foundationProvider,
      Provider<CacheDataProvider> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    return new DiseaseRepositoryImpl_Factory(foundationProvider, cacheDataProvider, networkDataProvider, dataStoreProvider);
  }

  /**
   * Three parameters are typed by the CacheDataProvider, NetworkDataProvider and DataStoreProvider
   * types, so the concrete classes that arrive are decided by the graph's bindings, not by this
   * factory.
   */
  public static DiseaseRepositoryImpl newInstance(HukFoundation foundation,
      CacheDataProvider cacheDataProvider, NetworkDataProvider networkDataProvider,
      DataStoreProvider dataStoreProvider) {
    return new DiseaseRepositoryImpl(foundation, cacheDataProvider, networkDataProvider, dataStoreProvider);
  }
}
