/*
 * Supplies CloudMessagingStateUseCase instances to Dagger: get fetches a CloudMessagingRepository
 * from the stored provider and hands it to newInstance, which calls the constructor.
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
public final class CloudMessagingStateUseCase_Factory implements Factory<CloudMessagingStateUseCase> {
  private final Provider<CloudMessagingRepository> repositoryProvider;

  public CloudMessagingStateUseCase_Factory(
      Provider<CloudMessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingStateUseCase get() {
    // Nothing is cached here, so two get calls yield two distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingStateUseCase_Factory create(
      Provider<CloudMessagingRepository> repositoryProvider) {
    return new CloudMessagingStateUseCase_Factory(repositoryProvider);
  }

  // This is static, so a caller that already holds a repository can build the use case without
  // going through a Provider.
  public static CloudMessagingStateUseCase newInstance(CloudMessagingRepository repository) {
    return new CloudMessagingStateUseCase(repository);
  }
}
