/*
 * Assembles CloudMessagingTopicWithSubscriptionRetrieveUseCase from three dependencies: a
 * CloudMessagingRepository, a CloudMessagingTopicRepository and a BuildType from
 * ApplicationInformationEntity. The factory holds one Provider for each. get resolves all three on
 * every call and passes them to newInstance, which forwards them to the constructor in the same
 * order.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository;
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity.BuildType;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicWithSubscriptionRetrieveUseCase_Factory implements Factory<CloudMessagingTopicWithSubscriptionRetrieveUseCase> {
  private final Provider<CloudMessagingRepository> repositoryProvider;

  private final Provider<CloudMessagingTopicRepository> topicRepositoryProvider;

  // BuildType is injected as a value like the repositories, so the use case receives it rather
  // than looking it up itself.
  private final Provider<BuildType> buildTypeProvider;

  public CloudMessagingTopicWithSubscriptionRetrieveUseCase_Factory(
      Provider<CloudMessagingRepository> repositoryProvider,
      Provider<CloudMessagingTopicRepository> topicRepositoryProvider,
      Provider<BuildType> buildTypeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public CloudMessagingTopicWithSubscriptionRetrieveUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // repository, then topic repository, then build type. If an earlier one throws, the later ones
    // are never called.
    return newInstance(repositoryProvider.get(), topicRepositoryProvider.get(), buildTypeProvider.get());
  }

  public static CloudMessagingTopicWithSubscriptionRetrieveUseCase_Factory create(
      Provider<CloudMessagingRepository> repositoryProvider,
      Provider<CloudMessagingTopicRepository> topicRepositoryProvider,
      Provider<BuildType> buildTypeProvider) {
    return new CloudMessagingTopicWithSubscriptionRetrieveUseCase_Factory(repositoryProvider, topicRepositoryProvider, buildTypeProvider);
  }

  // The parameter order must match the constructor's. Because the three parameters have distinct
  // types, a swapped argument would not compile.
  public static CloudMessagingTopicWithSubscriptionRetrieveUseCase newInstance(
      CloudMessagingRepository repository, CloudMessagingTopicRepository topicRepository,
      BuildType buildType) {
    return new CloudMessagingTopicWithSubscriptionRetrieveUseCase(repository, topicRepository, buildType);
  }
}
