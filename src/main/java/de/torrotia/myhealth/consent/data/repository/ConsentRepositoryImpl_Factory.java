/*
 * Builds ConsentRepositoryImpl objects from a CacheDataProvider and a RemoteDataProvider supplied
 * through Dagger providers. create() wraps the two providers in a factory, and get() resolves both
 * and forwards them to newInstance. newInstance calls the constructor directly, so callers that
 * already hold the dependencies can skip the providers.
 */
package de.torrotia.myhealth.consent.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.consent.data.provider.CacheDataProvider;
import de.torrotia.myhealth.consent.data.provider.RemoteDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentRepositoryImpl_Factory implements Factory<ConsentRepositoryImpl> {
  private final Provider<CacheDataProvider> cacheDataProvider;

  private final Provider<RemoteDataProvider> remoteDataProvider;

  public ConsentRepositoryImpl_Factory(Provider<CacheDataProvider> cacheDataProvider,
      Provider<RemoteDataProvider> remoteDataProvider) {
    this.cacheDataProvider = cacheDataProvider;
    this.remoteDataProvider = remoteDataProvider;
  }

  // The cache provider is resolved before the remote one, matching the constructor's parameter
  // order, and each call yields a new repository object.
  @Override
  public ConsentRepositoryImpl get() {
    return newInstance(cacheDataProvider.get(), remoteDataProvider.get());
  }

  public static ConsentRepositoryImpl_Factory create(
      Provider<CacheDataProvider> cacheDataProvider,
      Provider<RemoteDataProvider> remoteDataProvider) {
    return new ConsentRepositoryImpl_Factory(cacheDataProvider, remoteDataProvider);
  }

  public static ConsentRepositoryImpl newInstance(CacheDataProvider cacheDataProvider,
      RemoteDataProvider remoteDataProvider) {
    return new ConsentRepositoryImpl(cacheDataProvider, remoteDataProvider);
  }
}
