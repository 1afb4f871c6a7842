/*
 * Dagger Factory that builds KeyStoreDataProvider objects from two injected dependencies, a
 * SharedPreferences and a Cryptor. get() takes one value from each stored Provider and hands both
 * to newInstance, which calls the constructor. create() and the public constructor only wrap the
 * two providers.
 */
package de.torrotia.ciamkit.data.providers;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.support.Cryptor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyStoreDataProvider_Factory implements Factory<KeyStoreDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Cryptor> cryptorProvider;

  public KeyStoreDataProvider_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Cryptor> cryptorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cryptorProvider = cryptorProvider;
  }

  @Override
  public KeyStoreDataProvider get() {
    // Dependencies are fetched in argument order on each call, SharedPreferences first and then
    // Cryptor. This factory caches neither them nor the result.
    return newInstance(sharedPreferencesProvider.get(), cryptorProvider.get());
  }

  public static KeyStoreDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Cryptor> cryptorProvider) {
    return new KeyStoreDataProvider_Factory(sharedPreferencesProvider, cryptorProvider);
  }

  public static KeyStoreDataProvider newInstance(SharedPreferences sharedPreferences,
      Cryptor cryptor) {
    return new KeyStoreDataProvider(sharedPreferences, cryptor);
  }
}
