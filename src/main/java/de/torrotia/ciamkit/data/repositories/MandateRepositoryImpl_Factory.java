/*
 * Dagger Factory producing MandateRepositoryImpl from a NetworkDataProvider and a
 * ResponseErrorMapper. The two Providers are stored at construction. get() resolves them and
 * delegates to newInstance, which runs the constructor with the same argument order. create() is
 * the static route to a factory.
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
public final class MandateRepositoryImpl_Factory implements Factory<MandateRepositoryImpl> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<ResponseErrorMapper> responseErrorMapperProvider;

  public MandateRepositoryImpl_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    this.networkDataProvider = networkDataProvider;
    this.responseErrorMapperProvider = responseErrorMapperProvider;
  }

  @Override
  public MandateRepositoryImpl get() {
    // Builds a new repository per call; neither dependency is held between calls by this factory.
    return newInstance(networkDataProvider.get(), responseErrorMapperProvider.get());
  }

  public static MandateRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ResponseErrorMapper> responseErrorMapperProvider) {
    return new MandateRepositoryImpl_Factory(networkDataProvider, responseErrorMapperProvider);
  }

  /**
   * Shared construction step used by get(). It also serves callers holding resolved dependencies,
   * with the network provider first.
   */
  public static MandateRepositoryImpl newInstance(NetworkDataProvider networkDataProvider,
      ResponseErrorMapper responseErrorMapper) {
    return new MandateRepositoryImpl(networkDataProvider, responseErrorMapper);
  }
}
