/*
 * Builds SharedPreferencesManager objects for Dagger from a Context Provider and a
 * SharedPreferences Provider. create only stores the two Providers. get resolves both and hands
 * them to newInstance, which calls the constructor. Callers that already hold the values can call
 * newInstance directly and skip the Providers.
 */
package de.torrotia.mobile.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Java evaluates the arguments left to right, so Context is obtained before SharedPreferences.
    // Nothing is cached here, so each get() builds a new manager.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SharedPreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesManager_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static SharedPreferencesManager newInstance(Context context,
      SharedPreferences sharedPreferences) {
    // No checks are made on the arguments; they go unchanged to the constructor.
    return new SharedPreferencesManager(context, sharedPreferences);
  }
}
