/*
 * Fills the useCase field of an existing ServicePermissionCommand for Dagger. injectMembers
 * resolves the ServicePermissionUseCase Provider, and injectUseCase writes the value straight into
 * the field, which must be visible from this package.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.authkit.domain.usecase.ServicePermissionUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePermissionCommand_MembersInjector implements MembersInjector<ServicePermissionCommand> {
  // Resolved only inside injectMembers, so each injection asks the Provider again.
  private final Provider<ServicePermissionUseCase> useCaseProvider;

  public ServicePermissionCommand_MembersInjector(
      Provider<ServicePermissionUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ServicePermissionCommand> create(
      Provider<ServicePermissionUseCase> useCaseProvider) {
    return new ServicePermissionCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ServicePermissionCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  // The annotation string names the field written; the assignment replaces any use case already
  // set.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand.useCase")
  public static void injectUseCase(ServicePermissionCommand instance,
      ServicePermissionUseCase useCase) {
    instance.useCase = useCase;
  }
}
