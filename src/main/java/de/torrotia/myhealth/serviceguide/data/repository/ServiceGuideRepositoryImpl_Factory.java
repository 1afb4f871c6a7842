/*
 * Assembles ServiceGuideRepositoryImpl from three data sources: a NetworkDataProvider, a
 * MemoryCacheDataProvider and a SharedPreferencesDataProvider, each obtained from its own
 * Provider. create stores the three providers, and get resolves all of them. newInstance then
 * passes them on in that fixed order, which must stay aligned with the repository constructor's
 * parameters.
 */
package de.torrotia.myhealth.serviceguide.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.serviceguide.data.provider.MemoryCacheDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.SharedPreferencesDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceGuideRepositoryImpl_Factory implements Factory<ServiceGuideRepositoryImpl> {
  // Despite the name, each of these fields holds a Provider wrapper, not the data source itself;
  // call get() on it to obtain the source.
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<MemoryCacheDataProvider> memoryCacheDataProvider;

  private final Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider;

  public ServiceGuideRepositoryImpl_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<MemoryCacheDataProvider> memoryCacheDataProvider,
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider) {
    this.networkDataProvider = networkDataProvider;
    this.memoryCacheDataProvider = memoryCacheDataProvider;
    this.sharedPreferencesDataProvider = sharedPreferencesDataProvider;
  }

  @Override
  public ServiceGuideRepositoryImpl get() {
    // All three providers are resolved on every call, so each call returns a new repository.
    // Whether the data sources are shared is left to the providers given to create.
    return newInstance(networkDataProvider.get(), memoryCacheDataProvider.get(), sharedPreferencesDataProvider.get());
  }

  public static ServiceGuideRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<MemoryCacheDataProvider> memoryCacheDataProvider,
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider) {
    return new ServiceGuideRepositoryImpl_Factory(networkDataProvider, memoryCacheDataProvider, sharedPreferencesDataProvider);
  }

  public static ServiceGuideRepositoryImpl newInstance(NetworkDataProvider networkDataProvider,
      MemoryCacheDataProvider memoryCacheDataProvider,
      SharedPreferencesDataProvider sharedPreferencesDataProvider) {
    return new ServiceGuideRepositoryImpl(networkDataProvider, memoryCacheDataProvider, sharedPreferencesDataProvider);
  }
}
