/*
 * Builds CloudMessagingRegisterUseCase objects for Dagger. It takes a CloudMessagingRepository
 * from a held Provider and passes it to the use case's constructor through newInstance.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingRegisterUseCase_Factory implements Factory<CloudMessagingRegisterUseCase> {
  // This stays unresolved, so the repository is only requested when get runs, not when the factory
  // is created.
  private final Provider<CloudMessagingRepository> repositoryProvider;

  public CloudMessagingRegisterUseCase_Factory(
      Provider<CloudMessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingRegisterUseCase get() {
    // Each call asks the provider again and builds a new use case. Whether the repository instance
    // is shared depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingRegisterUseCase_Factory create(
      Provider<CloudMessagingRepository> repositoryProvider) {
    return new CloudMessagingRegisterUseCase_Factory(repositoryProvider);
  }

  public static CloudMessagingRegisterUseCase newInstance(CloudMessagingRepository repository) {
    return new CloudMessagingRegisterUseCase(repository);
  }
}
