/*
 * Creates CloudMessagingTopicRetrieveUseCase objects from a CloudMessagingTopicRepository rather
 * than the CloudMessagingRepository used by the register, state, token refresh and unregister
 * factories. create stores the provider, get resolves it on every call, and newInstance runs the
 * constructor.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicRetrieveUseCase_Factory implements Factory<CloudMessagingTopicRetrieveUseCase> {
  private final Provider<CloudMessagingTopicRepository> repositoryProvider;

  public CloudMessagingTopicRetrieveUseCase_Factory(
      Provider<CloudMessagingTopicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingTopicRetrieveUseCase get() {
    // Returns a fresh use case per call, holding whatever topic repository the provider yields at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingTopicRetrieveUseCase_Factory create(
      Provider<CloudMessagingTopicRepository> repositoryProvider) {
    return new CloudMessagingTopicRetrieveUseCase_Factory(repositoryProvider);
  }

  // Takes the repository itself, so the use case can be built without any Provider.
  public static CloudMessagingTopicRetrieveUseCase newInstance(
      CloudMessagingTopicRepository repository) {
    return new CloudMessagingTopicRetrieveUseCase(repository);
  }
}
