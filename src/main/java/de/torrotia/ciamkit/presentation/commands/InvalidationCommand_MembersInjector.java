/*
 * Wires an InvalidationUseCase into the invalidationUseCase field of an InvalidationCommand.
 * create() wraps the provider first. injectMembers is then called on a finished command object,
 * resolving the provider and passing the value to injectInvalidationUseCase for the plain
 * assignment.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.InvalidationUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InvalidationCommand_MembersInjector implements MembersInjector<InvalidationCommand> {
  private final Provider<InvalidationUseCase> invalidationUseCaseProvider;

  public InvalidationCommand_MembersInjector(
      Provider<InvalidationUseCase> invalidationUseCaseProvider) {
    this.invalidationUseCaseProvider = invalidationUseCaseProvider;
  }

  public static MembersInjector<InvalidationCommand> create(
      Provider<InvalidationUseCase> invalidationUseCaseProvider) {
    return new InvalidationCommand_MembersInjector(invalidationUseCaseProvider);
  }

  /**
   * No value is cached in the injector, so the provider alone decides whether instances repeat
   * across calls.
   */
  @Override
  public void injectMembers(InvalidationCommand instance) {
    injectInvalidationUseCase(instance, invalidationUseCaseProvider.get());
  }

  /**
   * The annotation names the exact field that is written below.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.InvalidationCommand.invalidationUseCase")
  public static void injectInvalidationUseCase(InvalidationCommand instance,
      InvalidationUseCase invalidationUseCase) {
    instance.invalidationUseCase = invalidationUseCase;
  }
}
