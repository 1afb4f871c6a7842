/*
 * Creates SharedPreferencesDataProvider objects for Dagger, taking the SharedPreferences instance
 * from a provider at the moment get() runs rather than when the factory is built.
 */
package de.torrotia.myhealth.serviceguide.data.provider;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesDataProvider_Factory implements Factory<SharedPreferencesDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesDataProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only the provider is stored here, so building the factory does not touch SharedPreferences;
    // the lookup waits until get().
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesDataProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesDataProvider_Factory(sharedPreferencesProvider);
  }

  // Builds the data provider from a SharedPreferences object that is already resolved, bypassing
  // the Provider.
  public static SharedPreferencesDataProvider newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesDataProvider(sharedPreferences);
  }
}
