/*
 * Builds ServicePermissionRepositoryImpl objects for Dagger from one foundation Provider. create
 * stores it, get resolves it, and newInstance runs the constructor.
 */
package de.torrotia.myhealth.authkit.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePermissionRepositoryImpl_Factory implements Factory<ServicePermissionRepositoryImpl> {
  private final Provider<HukFoundation> foundationProvider;

  public ServicePermissionRepositoryImpl_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  // The foundation is fetched only when this is called, and every call yields a distinct
  // repository instance.
  @Override
  public ServicePermissionRepositoryImpl get() {
    return newInstance(foundationProvider.get());
  }

  public static ServicePermissionRepositoryImpl_Factory create(
      Provider<HukFoundation> foundationProvider) {
    return new ServicePermissionRepositoryImpl_Factory(foundationProvider);
  }

  // Static entry point that takes the foundation directly, for callers that already hold one.
  public static ServicePermissionRepositoryImpl newInstance(HukFoundation foundation) {
    return new ServicePermissionRepositoryImpl(foundation);
  }
}
