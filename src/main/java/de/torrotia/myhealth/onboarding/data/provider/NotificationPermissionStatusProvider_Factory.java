/*
 * Dagger factory that creates a NotificationPermissionStatusProvider around a SharedPreferences
 * instance taken from its single provider. Each get call resolves the preferences and constructs a
 * new provider object, and the factory keeps no instance of its own.
 */
package de.torrotia.myhealth.onboarding.data.provider;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationPermissionStatusProvider_Factory implements Factory<NotificationPermissionStatusProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationPermissionStatusProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationPermissionStatusProvider get() {
    // The preferences are fetched only here, so their provider is consulted on each get call
    // rather than once at creation.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NotificationPermissionStatusProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationPermissionStatusProvider_Factory(sharedPreferencesProvider);
  }

  // A direct constructor call, usable without a Provider when the preferences are already at hand.
  public static NotificationPermissionStatusProvider newInstance(
      SharedPreferences sharedPreferences) {
    return new NotificationPermissionStatusProvider(sharedPreferences);
  }
}
