/*
 * Turns a Provider of CloudMessagingRepository into CloudMessagingTokenRefreshUseCase instances.
 * create only stores the provider, and each get resolves it and constructs through newInstance.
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
public final class CloudMessagingTokenRefreshUseCase_Factory implements Factory<CloudMessagingTokenRefreshUseCase> {
  // The constructor does not resolve this, so building the factory never touches the repository
  // binding.
  private final Provider<CloudMessagingRepository> repositoryProvider;

  public CloudMessagingTokenRefreshUseCase_Factory(
      Provider<CloudMessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingTokenRefreshUseCase get() {
    // The repository is fetched before the constructor runs. If the provider throws, the exception
    // leaves get and no use case is built.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingTokenRefreshUseCase_Factory create(
      Provider<CloudMessagingRepository> repositoryProvider) {
    return new CloudMessagingTokenRefreshUseCase_Factory(repositoryProvider);
  }

  public static CloudMessagingTokenRefreshUseCase newInstance(CloudMessagingRepository repository) {
    return new CloudMessagingTokenRefreshUseCase(repository);
  }
}
