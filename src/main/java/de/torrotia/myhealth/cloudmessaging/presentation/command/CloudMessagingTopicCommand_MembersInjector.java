/*
 * Injects an Android Application and a CloudMessagingTopicWithSubscriptionRetrieveUseCase into an
 * existing CloudMessagingTopicCommand. The command gets the combined topic-and-subscription use
 * case, whose construction draws on both repositories and the build type, rather than the plain
 * topic retrieve one. injectMembers resolves the two providers and assigns the fields through the
 * static inject methods.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicWithSubscriptionRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicCommand_MembersInjector implements MembersInjector<CloudMessagingTopicCommand> {
  private final Provider<Application> applicationProvider;

  // Resolving this provider may construct the use case and pull its three dependencies, so one
  // injectMembers call can reach through several bindings.
  private final Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider;

  public CloudMessagingTopicCommand_MembersInjector(Provider<Application> applicationProvider,
      Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CloudMessagingTopicCommand> create(
      Provider<Application> applicationProvider,
      Provider<CloudMessagingTopicWithSubscriptionRetrieveUseCase> useCaseProvider) {
    return new CloudMessagingTopicCommand_MembersInjector(applicationProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingTopicCommand instance) {
    injectApplication(instance, applicationProvider.get());
    // Runs after the application field is set. If this provider throws, the command keeps the
    // assigned application but its useCase is never set.
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand.application")
  public static void injectApplication(CloudMessagingTopicCommand instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand.useCase")
  public static void injectUseCase(CloudMessagingTopicCommand instance,
      CloudMessagingTopicWithSubscriptionRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }
}
