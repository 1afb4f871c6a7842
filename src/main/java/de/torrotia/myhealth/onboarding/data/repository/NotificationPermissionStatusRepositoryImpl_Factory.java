/*
 * Dagger factory that wraps a NotificationPermissionStatusProvider in a new
 * NotificationPermissionStatusRepositoryImpl. Its get method resolves the dependency and passes it
 * to the constructor. The result has the implementation type. The module factory shown above
 * accepts a provider of that type and returns the NotificationPermissionStatusRepository
 * interface.
 */
package de.torrotia.myhealth.onboarding.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.onboarding.data.provider.NotificationPermissionStatusProvider;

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
public final class NotificationPermissionStatusRepositoryImpl_Factory implements Factory<NotificationPermissionStatusRepositoryImpl> {
  private final Provider<NotificationPermissionStatusProvider> providerProvider;

  public NotificationPermissionStatusRepositoryImpl_Factory(
      Provider<NotificationPermissionStatusProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NotificationPermissionStatusRepositoryImpl get() {
    // This class keeps no reference to the result, so each call resolves the dependency again and
    // yields a new repository object.
    return newInstance(providerProvider.get());
  }

  public static NotificationPermissionStatusRepositoryImpl_Factory create(
      Provider<NotificationPermissionStatusProvider> providerProvider) {
    return new NotificationPermissionStatusRepositoryImpl_Factory(providerProvider);
  }

  public static NotificationPermissionStatusRepositoryImpl newInstance(
      NotificationPermissionStatusProvider provider) {
    return new NotificationPermissionStatusRepositoryImpl(provider);
  }
}
