/*
 * Fills the registerUseCase field of an existing CloudMessagingRegisterCommand. injectMembers
 * resolves the stored provider and hands the result to the static injectRegisterUseCase, which
 * assigns the field directly.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingRegisterUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingRegisterCommand_MembersInjector implements MembersInjector<CloudMessagingRegisterCommand> {
  // This is resolved anew on each injectMembers call, so injecting the same command twice replaces
  // the field with whatever the provider returns the second time.
  private final Provider<CloudMessagingRegisterUseCase> registerUseCaseProvider;

  public CloudMessagingRegisterCommand_MembersInjector(
      Provider<CloudMessagingRegisterUseCase> registerUseCaseProvider) {
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  public static MembersInjector<CloudMessagingRegisterCommand> create(
      Provider<CloudMessagingRegisterUseCase> registerUseCaseProvider) {
    return new CloudMessagingRegisterCommand_MembersInjector(registerUseCaseProvider);
  }

  @Override
  public void injectMembers(CloudMessagingRegisterCommand instance) {
    injectRegisterUseCase(instance, registerUseCaseProvider.get());
  }

  // Writes the field directly, which requires registerUseCase to be non-private and visible from
  // this package. The annotation records which field is targeted.
  @InjectedFieldSignature("de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingRegisterCommand.registerUseCase")
  public static void injectRegisterUseCase(CloudMessagingRegisterCommand instance,
      CloudMessagingRegisterUseCase registerUseCase) {
    instance.registerUseCase = registerUseCase;
  }
}
