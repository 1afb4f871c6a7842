/*
 * Injects two fields into an existing CloudMessagingStateCommand: an Android Application and a
 * CloudMessagingStateUseCase. Each field has its own provider. injectMembers resolves both and
 * assigns them through the static inject methods, which can also be called alone to set a single
 * field.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingStateUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingStateCommand_MembersInjector implements MembersInjector<CloudMessagingStateCommand> {
  private final Provider<Application> applicationProvider;

  private final Provider<CloudMessagingStateUseCase> useCaseProvider;

  public CloudMessagingStateCommand_MembersInjector(Provider<Application> applicationProvider,
      Provider<CloudMessagingStateUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CloudMessagingStateCommand> create(
      Provider<Application> applicationProvider,
      Provider<CloudMessagingStateUseCase> useCaseProvider) {
    return new CloudMessagingStateCommand_MembersInjector(applicationProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingStateCommand instance) {
    // The application is assigned first, and the use case provider is only asked after that. If
    // the application provider throws, both fields stay untouched. If the use case provider
    // throws, application is already set but useCase is not.
    injectApplication(instance, applicationProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand.application")
  public static void injectApplication(CloudMessagingStateCommand instance, Application application) {
    // Assigns without any check, so a null from the provider is stored as is.
    instance.application = application;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand.useCase")
  public static void injectUseCase(CloudMessagingStateCommand instance,
      CloudMessagingStateUseCase useCase) {
    instance.useCase = useCase;
  }
}
