/*
 * Fills the two use-case fields of an already constructed CloudMessagingTopicViewModel. The
 * constructor or create keeps one provider per field. injectMembers calls get on each provider and
 * passes the value to a static setter that writes the field directly. The providers given here
 * decide whether the view model receives a new or a shared use case. The static setters can be
 * called without an injector instance.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicSubscriptionUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicWithSubscriptionRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CloudMessagingTopicViewModel_MembersInjector implements MembersInjector<CloudMessagingTopicViewModel> {
  private final Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider;

  private final Provider<CloudMessagingTopicSubscriptionUseCase> subscriptionUseCaseProvider;

  public CloudMessagingTopicViewModel_MembersInjector(
      Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider,
      Provider<CloudMessagingTopicSubscriptionUseCase> subscriptionUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
  }

  public static MembersInjector<CloudMessagingTopicViewModel> create(
      Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider,
      Provider<CloudMessagingTopicSubscriptionUseCase> subscriptionUseCaseProvider) {
    return new CloudMessagingTopicViewModel_MembersInjector(useCaseProvider, subscriptionUseCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingTopicViewModel instance) {
    // The topic-with-subscription use case is set before the subscription use case, whatever order
    // the setters are declared in. Both providers are asked again on every call.
    injectUseCase(instance, useCaseProvider.get());
    injectSubscriptionUseCase(instance, subscriptionUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel.subscriptionUseCase")
  public static void injectSubscriptionUseCase(CloudMessagingTopicViewModel instance,
      CloudMessagingTopicSubscriptionUseCase subscriptionUseCase) {
    // This is a direct field assignment with no null check, so the field must be reachable from
    // this package and a null argument is stored unchanged.
    instance.subscriptionUseCase = subscriptionUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel.useCase")
  public static void injectUseCase(CloudMessagingTopicViewModel instance,
      CloudMessagingTopicWithSubscriptionRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }
}
