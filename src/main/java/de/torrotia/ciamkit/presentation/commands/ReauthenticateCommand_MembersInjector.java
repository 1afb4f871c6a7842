/*
 * Fills two fields of an existing ReauthenticateCommand: useCase with a ReauthenticateUseCase and
 * authorizeUseCase with an AuthorizeUseCase. create() stores both providers, and they are resolved
 * only inside injectMembers. Each value is then passed to its own static setter.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase;
import de.torrotia.ciamkit.domain.usecases.ReauthenticateUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReauthenticateCommand_MembersInjector implements MembersInjector<ReauthenticateCommand> {
  private final Provider<ReauthenticateUseCase> useCaseProvider;

  private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;

  public ReauthenticateCommand_MembersInjector(Provider<ReauthenticateUseCase> useCaseProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
  }

  public static MembersInjector<ReauthenticateCommand> create(
      Provider<ReauthenticateUseCase> useCaseProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    return new ReauthenticateCommand_MembersInjector(useCaseProvider, authorizeUseCaseProvider);
  }

  /**
   * Assigns useCase first, then authorizeUseCase. If the first provider throws, the second field
   * is left untouched.
   */
  @Override
  public void injectMembers(ReauthenticateCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
  }

  /**
   * Each setter writes one field and leaves the other alone, so either can be called by itself.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand.useCase")
  public static void injectUseCase(ReauthenticateCommand instance, ReauthenticateUseCase value) {
    instance.useCase = value;
  }

  /**
   * Follows the same pattern as injectUseCase but targets the authorizeUseCase field named in the
   * annotation.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand.authorizeUseCase")
  public static void injectAuthorizeUseCase(ReauthenticateCommand instance, AuthorizeUseCase value) {
    instance.authorizeUseCase = value;
  }
}
