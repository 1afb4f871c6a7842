/*
 * Dagger Factory that assembles ClientUuidRepositoryImpl from three dependencies: a
 * NetworkDataProvider, a ResponseErrorMapper and a KeyStoreDataProvider. Each one is held as a
 * Provider. get() resolves all three and forwards them to newInstance, which calls the constructor
 * in the same order. create() is the static entry point that builds the factory from the three
 * providers.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;
import de.torrotia.ciamkit.data.providers.NetworkDataProvider;
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientUuidRepositoryImpl_Factory implements Factory<ClientUuidRepositoryImpl> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<ResponseErrorMapper> responseErrorMapperProvider;

  private final Provider<KeyStoreDataProvider> keyStoreDataProvider;

  public ClientUuidRepositoryImpl_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider,
      Provider<KeyStoreDataProvider> keyStoreDataProvider) {
    this.networkDataProvider = networkDataProvider;
    this.responseErrorMapperProvider = responseErrorMapperProvider;
    this.keyStoreDataProvider = keyStoreDataProvider;
  }

  @Override
  public ClientUuidRepositoryImpl get() {
    // The providers are queried left to right on every call, and no resolved value is cached. Each
    // get() therefore yields a new repository built from whatever the providers return at that
    // moment.
    return newInstance(networkDataProvider.get(), responseErrorMapperProvider.get(), keyStoreDataProvider.get());
  }

  public static ClientUuidRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider,
      Provider<KeyStoreDataProvider> keyStoreDataProvider) {
    return new ClientUuidRepositoryImpl_Factory(networkDataProvider, responseErrorMapperProvider, keyStoreDataProvider);
  }

  /**
   * Argument order must match the constructor: network, error mapper, key store. All three types
   * differ, so a swapped argument fails to compile rather than miswiring.
   */
  public static ClientUuidRepositoryImpl newInstance(NetworkDataProvider networkDataProvider,
      ResponseErrorMapper responseErrorMapper, KeyStoreDataProvider keyStoreDataProvider) {
    return new ClientUuidRepositoryImpl(networkDataProvider, responseErrorMapper, keyStoreDataProvider);
  }
}
