/*
 * Dagger Factory building TokenNetworkRepositoryImpl from a NetworkDataProvider and a
 * ResponseErrorMapper. Both are kept as Providers. get() resolves them and routes the values
 * through newInstance, the single constructor call. create() wraps the two providers in a new
 * factory.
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
public final class TokenNetworkRepositoryImpl_Factory implements Factory<TokenNetworkRepositoryImpl> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<ResponseErrorMapper> responseErrorMapperProvider;

  public TokenNetworkRepositoryImpl_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    this.networkDataProvider = networkDataProvider;
    this.responseErrorMapperProvider = responseErrorMapperProvider;
  }

  @Override
  public TokenNetworkRepositoryImpl get() {
    // Resolution order is network provider, then error mapper. Each call resolves both again and
    // returns a distinct repository.
    return newInstance(networkDataProvider.get(), responseErrorMapperProvider.get());
  }

  public static TokenNetworkRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    return new TokenNetworkRepositoryImpl_Factory(networkDataProvider, responseErrorMapperProvider);
  }

  /**
   * Static entry for code that already owns both dependencies. The argument order mirrors the
   * constructor.
   */
  public static TokenNetworkRepositoryImpl newInstance(NetworkDataProvider networkDataProvider,
      ResponseErrorMapper responseErrorMapper) {
    return new TokenNetworkRepositoryImpl(networkDataProvider, responseErrorMapper);
  }
}
