/*
 * Builds ApplicationSettingRepositoryImpl objects for Dagger from a Provider of
 * SharedPreferencesProvider. create keeps the Provider. get resolves it and hands the value to
 * newInstance, which calls the constructor. newInstance can also be called directly with an
 * existing SharedPreferencesProvider.
 */
package de.torrotia.mobile.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.data.provider.SharedPreferencesProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationSettingRepositoryImpl_Factory implements Factory<ApplicationSettingRepositoryImpl> {
  /**
   * Holds the Provider of SharedPreferencesProvider that get() uses on every call.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferenceProvider;

  public ApplicationSettingRepositoryImpl_Factory(
      Provider<SharedPreferencesProvider> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public ApplicationSettingRepositoryImpl get() {
    // No caching happens here: each get() resolves the Provider again and returns a new
    // repository.
    return newInstance(sharedPreferenceProvider.get());
  }

  public static ApplicationSettingRepositoryImpl_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferenceProvider) {
    return new ApplicationSettingRepositoryImpl_Factory(sharedPreferenceProvider);
  }

  public static ApplicationSettingRepositoryImpl newInstance(
      SharedPreferencesProvider sharedPreferenceProvider) {
    return new ApplicationSettingRepositoryImpl(sharedPreferenceProvider);
  }
}
