/*
 * Fills the two use-case fields of an already constructed CloudMessagingService. One provider per
 * field is stored at construction, either directly or through create. injectMembers then calls get
 * on each provider and hands the result to a static setter that assigns the field. Whether the
 * service receives a new or a shared use case depends only on the provider passed in. The static
 * setters work without an injector instance, so a component can call them directly.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTokenRefreshUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<CloudMessagingTokenRefreshUseCase> refreshUseCaseProvider;

  private final Provider<CloudMessagingTopicRetrieveUseCase> retrieveTopicUseCaseProvider;

  public CloudMessagingService_MembersInjector(
      Provider<CloudMessagingTokenRefreshUseCase> refreshUseCaseProvider,
      Provider<CloudMessagingTopicRetrieveUseCase> retrieveTopicUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.retrieveTopicUseCaseProvider = retrieveTopicUseCaseProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<CloudMessagingTokenRefreshUseCase> refreshUseCaseProvider,
      Provider<CloudMessagingTopicRetrieveUseCase> retrieveTopicUseCaseProvider) {
    return new CloudMessagingService_MembersInjector(refreshUseCaseProvider, retrieveTopicUseCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // The refresh use case is set first, then the topic use case. Each call asks both providers
    // again, so injecting twice calls get twice.
    injectRefreshUseCase(instance, refreshUseCaseProvider.get());
    injectRetrieveTopicUseCase(instance, retrieveTopicUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService.refreshUseCase")
  public static void injectRefreshUseCase(CloudMessagingService instance,
      CloudMessagingTokenRefreshUseCase refreshUseCase) {
    // This is a plain field write with no null check, so a null from the provider is stored as it
    // is.
    instance.refreshUseCase = refreshUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService.retrieveTopicUseCase")
  public static void injectRetrieveTopicUseCase(CloudMessagingService instance,
      CloudMessagingTopicRetrieveUseCase retrieveTopicUseCase) {
    instance.retrieveTopicUseCase = retrieveTopicUseCase;
  }
}
