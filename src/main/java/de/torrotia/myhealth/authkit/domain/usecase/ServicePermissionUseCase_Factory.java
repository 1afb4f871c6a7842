/*
 * Builds ServicePermissionUseCase objects for Dagger from a Provider of the
 * ServicePermissionRepository interface. get resolves the repository, and newInstance passes it to
 * the use case constructor.
 */
package de.torrotia.myhealth.authkit.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePermissionUseCase_Factory implements Factory<ServicePermissionUseCase> {
  // Typed by the interface, so the concrete repository is whatever the graph binds to
  // ServicePermissionRepository.
  private final Provider<ServicePermissionRepository> repositoryProvider;

  public ServicePermissionUseCase_Factory(
      Provider<ServicePermissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Constructs a new use case on every call; the factory itself keeps no result.
  @Override
  public ServicePermissionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ServicePermissionUseCase_Factory create(
      Provider<ServicePermissionRepository> repositoryProvider) {
    return new ServicePermissionUseCase_Factory(repositoryProvider);
  }

  public static ServicePermissionUseCase newInstance(ServicePermissionRepository repository) {
    return new ServicePermissionUseCase(repository);
  }
}
