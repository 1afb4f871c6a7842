/*
 * Builds CloudMessagingUnregisterUseCase objects for Dagger. Each time get is called, it takes the
 * CloudMessagingRepository from a stored provider and passes it to the constructor through
 * newInstance.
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
public final class CloudMessagingUnregisterUseCase_Factory implements Factory<CloudMessagingUnregisterUseCase> {
  private final Provider<CloudMessagingRepository> repositoryProvider;

  public CloudMessagingUnregisterUseCase_Factory(
      Provider<CloudMessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingUnregisterUseCase get() {
    // No scoping happens here: each get yields a new use case, while the repository's lifetime is
    // set by whatever backs the provider.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingUnregisterUseCase_Factory create(
      Provider<CloudMessagingRepository> repositoryProvider) {
    // Only stores the provider; no repository is requested until get is called.
    return new CloudMessagingUnregisterUseCase_Factory(repositoryProvider);
  }

  public static CloudMessagingUnregisterUseCase newInstance(CloudMessagingRepository repository) {
    return new CloudMessagingUnregisterUseCase(repository);
  }
}
