/*
 * Creates PreferenceDataProvider instances from a SharedPreferences provider; get() reads the
 * provider on every call and passes the result to the constructor.
 */
package de.torrotia.myhealth.inbox.list.data.provider;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceDataProvider_Factory implements Factory<PreferenceDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceDataProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceDataProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferenceDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceDataProvider_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds SharedPreferences bypass the provider; get() also ends up
   * here, so both paths build the object the same way.
   */
  public static PreferenceDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new PreferenceDataProvider(sharedPreferences);
  }
}
