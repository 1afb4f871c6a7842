/*
 * Sets the authorizeUseCase field on an existing AuthorizeCommand. The provider passed to create()
 * is kept unresolved. injectMembers calls get() on it and hands the result to
 * injectAuthorizeUseCase, the single place where the field is assigned.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthorizeCommand_MembersInjector implements MembersInjector<AuthorizeCommand> {
  private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;

  public AuthorizeCommand_MembersInjector(Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
  }

  public static MembersInjector<AuthorizeCommand> create(
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    return new AuthorizeCommand_MembersInjector(authorizeUseCaseProvider);
  }

  /**
   * Running this twice on one command overwrites the field with whatever the provider returns on
   * the second call.
   */
  @Override
  public void injectMembers(AuthorizeCommand instance) {
    injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
  }

  /**
   * The direct assignment needs authorizeUseCase to be reachable from this package, so that field
   * cannot be made private while this class writes it.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.AuthorizeCommand.authorizeUseCase")
  public static void injectAuthorizeUseCase(AuthorizeCommand instance,
      AuthorizeUseCase authorizeUseCase) {
    instance.authorizeUseCase = authorizeUseCase;
  }
}
