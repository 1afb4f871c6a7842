/*
 * Wraps a SharedPreferences instance in a new SharedPreferencesDataProvider on each get call. The
 * SharedPreferences is taken from the stored Provider at that moment, so whether it is shared
 * depends on how that Provider is bound.
 */
package de.torrotia.myhealth.submission.datastore.data.provider;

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

  /**
   * Equivalent to the public constructor. newInstance below bypasses the Provider when the
   * preferences object is already at hand.
   */
  public static SharedPreferencesDataProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesDataProvider_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesDataProvider newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferencesDataProvider(sharedPreferences);
  }
}
