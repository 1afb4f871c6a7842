/*
 * Fills the useCase field of an already constructed AccessTokenCommand with an AccessTokenUseCase
 * taken from a provider. injectMembers fetches the value at the moment it runs and delegates to
 * the static injectUseCase, which performs a plain field write.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.AccessTokenUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccessTokenCommand_MembersInjector implements MembersInjector<AccessTokenCommand> {
  private final Provider<AccessTokenUseCase> useCaseProvider;

  public AccessTokenCommand_MembersInjector(Provider<AccessTokenUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<AccessTokenCommand> create(
      Provider<AccessTokenUseCase> useCaseProvider) {
    return new AccessTokenCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(AccessTokenCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the field directly, so AccessTokenCommand.useCase must stay non-private and in this
   * package. The annotation string must also name that same field.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.AccessTokenCommand.useCase")
  public static void injectUseCase(AccessTokenCommand instance, AccessTokenUseCase useCase) {
    instance.useCase = useCase;
  }
}
