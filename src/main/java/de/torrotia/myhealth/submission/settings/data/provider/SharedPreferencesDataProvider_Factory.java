/*
 * Creates SharedPreferencesDataProvider instances by pulling a SharedPreferences from a stored
 * Provider on each get() and passing it to the static newInstance. newInstance can also be called
 * directly with a ready SharedPreferences. Nothing is cached, so each get() yields a new provider
 * wrapping the current value.
 */
package de.torrotia.myhealth.submission.settings.data.provider;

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
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesDataProvider_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferencesDataProvider(sharedPreferences);
  }
}
