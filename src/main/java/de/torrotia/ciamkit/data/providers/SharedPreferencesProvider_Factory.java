/*
 * Dagger Factory that wraps a Provider of Android SharedPreferences. Each value it yields becomes
 * a new SharedPreferencesProvider through newInstance.
 */
package de.torrotia.ciamkit.data.providers;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  /**
   * Source of the preferences. Nothing is read from it until get() runs, and it is queried again
   * on every get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesProvider_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesProvider newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferencesProvider(sharedPreferences);
  }
}
