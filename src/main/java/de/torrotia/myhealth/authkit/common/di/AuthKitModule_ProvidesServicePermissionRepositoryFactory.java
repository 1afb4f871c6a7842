/*
 * Dagger factory that turns the AuthKitModule's providesServicePermissionRepository method into a
 * Provider of the ServicePermissionRepository interface. get() obtains a
 * ServicePermissionRepositoryImpl from its provider and passes it, with the module, to the static
 * helper that calls the module method.
 */
package de.torrotia.myhealth.authkit.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.authkit.data.repository.ServicePermissionRepositoryImpl;
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthKitModule_ProvidesServicePermissionRepositoryFactory implements Factory<ServicePermissionRepository> {
  private final AuthKitModule module;

  private final Provider<ServicePermissionRepositoryImpl> repositoryProvider;

  public AuthKitModule_ProvidesServicePermissionRepositoryFactory(AuthKitModule module,
      Provider<ServicePermissionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServicePermissionRepository get() {
    // Unscoped: each call creates a new impl and makes a new module call. DaggerAuthKitComponent
    // wraps this factory in DoubleCheck so that one result is shared.
    return providesServicePermissionRepository(module, repositoryProvider.get());
  }

  public static AuthKitModule_ProvidesServicePermissionRepositoryFactory create(
      AuthKitModule module,
      Provider<ServicePermissionRepositoryImpl> repositoryProvider) {
    return new AuthKitModule_ProvidesServicePermissionRepositoryFactory(module, repositoryProvider);
  }

  public static ServicePermissionRepository providesServicePermissionRepository(
      AuthKitModule instance, ServicePermissionRepositoryImpl repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null binding fails here rather than in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesServicePermissionRepository(repository));
  }
}
