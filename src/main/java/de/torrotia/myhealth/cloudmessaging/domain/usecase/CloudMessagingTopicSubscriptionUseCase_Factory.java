/*
 * Provides CloudMessagingTopicSubscriptionUseCase instances, each built around a
 * CloudMessagingTopicRepository taken from the held provider when get is called. create is a
 * static alternative to the constructor, and newInstance builds the use case from an already
 * resolved repository.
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
public final class CloudMessagingTopicSubscriptionUseCase_Factory implements Factory<CloudMessagingTopicSubscriptionUseCase> {
  // This is the same provider type the topic retrieve factory takes, so both use cases can be
  // wired to one topic repository binding.
  private final Provider<CloudMessagingTopicRepository> repositoryProvider;

  public CloudMessagingTopicSubscriptionUseCase_Factory(
      Provider<CloudMessagingTopicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingTopicSubscriptionUseCase get() {
    // Resolves the provider, then constructs; nothing is kept between calls.
    return newInstance(repositoryProvider.get());
  }

  public static CloudMessagingTopicSubscriptionUseCase_Factory create(
      Provider<CloudMessagingTopicRepository> repositoryProvider) {
    return new CloudMessagingTopicSubscriptionUseCase_Factory(repositoryProvider);
  }

  public static CloudMessagingTopicSubscriptionUseCase newInstance(
      CloudMessagingTopicRepository repository) {
    return new CloudMessagingTopicSubscriptionUseCase(repository);
  }
}
