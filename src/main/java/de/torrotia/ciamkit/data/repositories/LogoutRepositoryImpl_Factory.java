/*
 * Dagger Factory for LogoutRepositoryImpl, which needs a NetworkDataProvider and a
 * ResponseErrorMapper. get() resolves both stored providers and passes the results to newInstance,
 * the only place here that calls the constructor. create() builds the factory from the two
 * providers.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.NetworkDataProvider;
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<ResponseErrorMapper> responseErrorMapperProvider;

  public LogoutRepositoryImpl_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    this.networkDataProvider = networkDataProvider;
    this.responseErrorMapperProvider = responseErrorMapperProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    // The network provider is resolved before the error mapper. Both are fetched anew on each
    // call, and nothing is cached.
    return newInstance(networkDataProvider.get(), responseErrorMapperProvider.get());
  }

  public static LogoutRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    return new LogoutRepositoryImpl_Factory(networkDataProvider, responseErrorMapperProvider);
  }

  /**
   * Can also be called directly with ready-made dependencies, bypassing the providers.
   */
  public static LogoutRepositoryImpl newInstance(NetworkDataProvider networkDataProvider,
      ResponseErrorMapper responseErrorMapper) {
    return new LogoutRepositoryImpl(networkDataProvider, responseErrorMapper);
  }
}
