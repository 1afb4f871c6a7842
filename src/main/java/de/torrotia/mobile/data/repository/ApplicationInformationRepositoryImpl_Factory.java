/*
 * Creates ApplicationInformationRepositoryImpl objects for Dagger from a Provider of
 * SharedPreferencesProvider. create stores the Provider, and get resolves it and forwards the
 * value to newInstance, which calls the constructor. Whether repositories share one
 * SharedPreferencesProvider depends on how that Provider is scoped.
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
public final class ApplicationInformationRepositoryImpl_Factory implements Factory<ApplicationInformationRepositoryImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ApplicationInformationRepositoryImpl_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApplicationInformationRepositoryImpl get() {
    // The Provider is resolved on each call, and every call constructs a new repository.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ApplicationInformationRepositoryImpl_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ApplicationInformationRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  public static ApplicationInformationRepositoryImpl newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    // The value passes unchanged to the constructor; this factory checks nothing.
    return new ApplicationInformationRepositoryImpl(sharedPreferencesProvider);
  }
}
