/*
 * Creates BackTrainingSettingsRepository objects for Dagger from a Provider of
 * SharedPreferencesDataProvider. get() reads that provider and passes the value to newInstance,
 * which calls the constructor; create only wraps a provider in a new factory.
 */
package de.torrotia.myhealth.backtraining.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.backtraining.data.provider.SharedPreferencesDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingSettingsRepository_Factory implements Factory<BackTrainingSettingsRepository> {
  private final Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider;

  public BackTrainingSettingsRepository_Factory(
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider) {
    this.sharedPreferencesDataProvider = sharedPreferencesDataProvider;
  }

  @Override
  public BackTrainingSettingsRepository get() {
    // Each call builds a new repository; whether it shares the preferences data provider with
    // others depends on that binding's own scope.
    return newInstance(sharedPreferencesDataProvider.get());
  }

  public static BackTrainingSettingsRepository_Factory create(
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider) {
    return new BackTrainingSettingsRepository_Factory(sharedPreferencesDataProvider);
  }

  public static BackTrainingSettingsRepository newInstance(
      SharedPreferencesDataProvider sharedPreferencesDataProvider) {
    return new BackTrainingSettingsRepository(sharedPreferencesDataProvider);
  }
}
