/*
 * Sets the unregisterUseCase field on an existing CloudMessagingUnregisterCommand. injectMembers
 * asks the held provider for the use case and passes it to injectUnregisterUseCase, which does the
 * assignment.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingUnregisterUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingUnregisterCommand_MembersInjector implements MembersInjector<CloudMessagingUnregisterCommand> {
  // The single dependency, matching the register command's injector but typed for the unregister
  // use case.
  private final Provider<CloudMessagingUnregisterUseCase> unregisterUseCaseProvider;

  public CloudMessagingUnregisterCommand_MembersInjector(
      Provider<CloudMessagingUnregisterUseCase> unregisterUseCaseProvider) {
    this.unregisterUseCaseProvider = unregisterUseCaseProvider;
  }

  public static MembersInjector<CloudMessagingUnregisterCommand> create(
      Provider<CloudMessagingUnregisterUseCase> unregisterUseCaseProvider) {
    return new CloudMessagingUnregisterCommand_MembersInjector(unregisterUseCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingUnregisterCommand instance) {
    // The command must already exist; this injector only sets a field and never constructs the
    // command.
    injectUnregisterUseCase(instance, unregisterUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingUnregisterCommand.unregisterUseCase")
  public static void injectUnregisterUseCase(CloudMessagingUnregisterCommand instance,
      CloudMessagingUnregisterUseCase unregisterUseCase) {
    // A plain field assignment that overwrites any earlier value, so calling injectMembers again
    // swaps in a new use case from the provider.
    instance.unregisterUseCase = unregisterUseCase;
  }
}
