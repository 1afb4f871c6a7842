/*
 * Creates UserSharedPreferencesManager objects for Dagger from a single SharedPreferences
 * Provider. create stores the Provider. get resolves it and passes the result to newInstance,
 * which calls the constructor. newInstance also works on its own when a SharedPreferences is
 * already at hand.
 */
package de.torrotia.mobile.core.preferences;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSharedPreferencesManager_Factory implements Factory<UserSharedPreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserSharedPreferencesManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSharedPreferencesManager get() {
    // The Provider is asked on every get(), and each call constructs a new manager, because this
    // factory caches nothing.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserSharedPreferencesManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserSharedPreferencesManager_Factory(sharedPreferencesProvider);
  }

  public static UserSharedPreferencesManager newInstance(SharedPreferences sharedPreferences) {
    // The argument goes straight to the constructor, with no null check here.
    return new UserSharedPreferencesManager(sharedPreferences);
  }
}
