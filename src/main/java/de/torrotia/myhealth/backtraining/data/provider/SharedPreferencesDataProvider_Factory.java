/*
 * Creates SharedPreferencesDataProvider objects for Dagger. A stored Provider of SharedPreferences
 * is queried on every get(), and the value goes to newInstance, which calls the constructor;
 * create only wraps a provider in a new factory.
 */
package de.torrotia.myhealth.backtraining.data.provider;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesDataProvider_Factory implements Factory<SharedPreferencesDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesDataProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesDataProvider get() {
    // Nothing is cached here, so each call returns a new SharedPreferencesDataProvider around
    // whatever preferences the provider yields at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesDataProvider_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesDataProvider newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesDataProvider(sharedPreferences);
  }
}
