/*
 * Dagger Factory that combines a KeyStoreDataProvider and a JwtDecoder into a new
 * ScopesRepositoryImpl. get() draws one value from each stored Provider, key store first, and
 * forwards both to newInstance, which calls the constructor. create() is the static way to build
 * the factory.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScopesRepositoryImpl_Factory implements Factory<ScopesRepositoryImpl> {
  private final Provider<KeyStoreDataProvider> keyStoreDataProvider;

  private final Provider<JwtDecoder> jwtDecoderProvider;

  public ScopesRepositoryImpl_Factory(Provider<KeyStoreDataProvider> keyStoreDataProvider,
      Provider<JwtDecoder> jwtDecoderProvider) {
    this.keyStoreDataProvider = keyStoreDataProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
  }

  @Override
  public ScopesRepositoryImpl get() {
    // No result is cached, so two get() calls give two distinct repositories.
    return newInstance(keyStoreDataProvider.get(), jwtDecoderProvider.get());
  }

  public static ScopesRepositoryImpl_Factory create(
      Provider<KeyStoreDataProvider> keyStoreDataProvider, Provider<JwtDecoder> jwtDecoderProvider) {
    return new ScopesRepositoryImpl_Factory(keyStoreDataProvider, jwtDecoderProvider);
  }

  /**
   * Also usable without providers when both dependencies are already at hand.
   */
  public static ScopesRepositoryImpl newInstance(KeyStoreDataProvider keyStoreDataProvider,
      JwtDecoder jwtDecoder) {
    return new ScopesRepositoryImpl(keyStoreDataProvider, jwtDecoder);
  }
}
