/*
 * Dagger Factory that builds RefreshTokenRepositoryImpl from four dependencies: two
 * KeyStoreDataProvider instances, a SharedPreferencesProvider and a JwtDecoder. Each sits behind
 * its own Provider. get() resolves all four in declaration order and passes them to newInstance,
 * which forwards them unchanged to the constructor. create() mirrors the constructor and only
 * wraps the providers.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;
import de.torrotia.ciamkit.data.providers.SharedPreferencesProvider;
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshTokenRepositoryImpl_Factory implements Factory<RefreshTokenRepositoryImpl> {
  /**
   * First of two Providers of the same type, told apart only by position. The protected one must
   * therefore come first in every constructor and create() call.
   */
  private final Provider<KeyStoreDataProvider> protectedKeyStoreDataProvider;

  private final Provider<KeyStoreDataProvider> defaultKeyStoreDataProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<JwtDecoder> jwtDecoderProvider;

  public RefreshTokenRepositoryImpl_Factory(
      Provider<KeyStoreDataProvider> protectedKeyStoreDataProvider,
      Provider<KeyStoreDataProvider> defaultKeyStoreDataProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<JwtDecoder> jwtDecoderProvider) {
    this.protectedKeyStoreDataProvider = protectedKeyStoreDataProvider;
    this.defaultKeyStoreDataProvider = defaultKeyStoreDataProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
  }

  @Override
  public RefreshTokenRepositoryImpl get() {
    // Position decides which key store goes where. Swapping the first two arguments would still
    // compile, because both share one type, but it would exchange the two stores inside the
    // repository. All four providers are resolved afresh on each call.
    return newInstance(protectedKeyStoreDataProvider.get(), defaultKeyStoreDataProvider.get(), sharedPreferencesProvider.get(), jwtDecoderProvider.get());
  }

  public static RefreshTokenRepositoryImpl_Factory create(
      Provider<KeyStoreDataProvider> protectedKeyStoreDataProvider,
      Provider<KeyStoreDataProvider> defaultKeyStoreDataProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<JwtDecoder> jwtDecoderProvider) {
    return new RefreshTokenRepositoryImpl_Factory(protectedKeyStoreDataProvider, defaultKeyStoreDataProvider, sharedPreferencesProvider, jwtDecoderProvider);
  }

  /**
   * Parameter order is protected store, default store, preferences, decoder, matching get().
   * Callers with resolved values must keep the two same-typed stores in this order.
   */
  public static RefreshTokenRepositoryImpl newInstance(
      KeyStoreDataProvider protectedKeyStoreDataProvider,
      KeyStoreDataProvider defaultKeyStoreDataProvider,
      SharedPreferencesProvider sharedPreferencesProvider, JwtDecoder jwtDecoder) {
    return new RefreshTokenRepositoryImpl(protectedKeyStoreDataProvider, defaultKeyStoreDataProvider, sharedPreferencesProvider, jwtDecoder);
  }
}
