/*
 * Builds AuthenticationRepository objects for Dagger from four Providers: the application
 * delegate, the foundation, an AuthenticationConfigurationProvider and a
 * ServicePermissionRepository. create stores the Providers, get resolves one value from each and
 * hands them to newInstance, and newInstance calls the constructor. The argument order in get
 * follows the parameter order of newInstance, and newInstance follows the constructor. A change to
 * the constructor signature means updating all three together.
 */
package de.torrotia.myhealth.authkit.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.authkit.data.provider.AuthenticationConfigurationProvider;
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  private final Provider<HukFoundation> foundationProvider;

  // The configuration object is itself a dependency here, so it is resolved inside get, after the
  // delegate and the foundation have been fetched.
  private final Provider<AuthenticationConfigurationProvider> configurationProvider;

  // Typed by the domain interface rather than a concrete class, so the binding chosen elsewhere in
  // the graph decides which implementation arrives.
  private final Provider<ServicePermissionRepository> servicePermissionRepositoryProvider;

  public AuthenticationRepository_Factory(
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<AuthenticationConfigurationProvider> configurationProvider,
      Provider<ServicePermissionRepository> servicePermissionRepositoryProvider) {
    this.applicationDelegateProvider = applicationDelegateProvider;
    this.foundationProvider = foundationProvider;
    this.configurationProvider = configurationProvider;
    this.servicePermissionRepositoryProvider = servicePermissionRepositoryProvider;
  }

  // Resolves the four Providers left to right and constructs a fresh repository on each call; no
  // instance is kept in this factory.
  @Override
  public AuthenticationRepository get() {
    return newInstance(applicationDelegateProvider.get(), foundationProvider.get(), configurationProvider.get(), servicePermissionRepositoryProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<AuthenticationConfigurationProvider> configurationProvider,
      Provider<ServicePermissionRepository> servicePermissionRepositoryProvider) {
    return new AuthenticationRepository_Factory(applicationDelegateProvider, foundationProvider, configurationProvider, servicePermissionRepositoryProvider);
  }

  // Bypasses the Providers and builds the repository from collaborators the caller already holds.
  public static AuthenticationRepository newInstance(ApplicationDelegate applicationDelegate,
      HukFoundation foundation, AuthenticationConfigurationProvider configurationProvider,
      ServicePermissionRepository servicePermissionRepository) {
    return new AuthenticationRepository(applicationDelegate, foundation, configurationProvider, servicePermissionRepository);
  }
}
