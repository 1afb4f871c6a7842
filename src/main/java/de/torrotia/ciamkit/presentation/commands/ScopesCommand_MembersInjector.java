/*
 * Injects a ScopesUseCase into the scopesUseCase field of a ScopesCommand constructed elsewhere.
 * The provider is saved unresolved. injectMembers asks it for a value and passes that to
 * injectScopesUseCase.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.ScopesUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScopesCommand_MembersInjector implements MembersInjector<ScopesCommand> {
  private final Provider<ScopesUseCase> scopesUseCaseProvider;

  public ScopesCommand_MembersInjector(Provider<ScopesUseCase> scopesUseCaseProvider) {
    this.scopesUseCaseProvider = scopesUseCaseProvider;
  }

  public static MembersInjector<ScopesCommand> create(
      Provider<ScopesUseCase> scopesUseCaseProvider) {
    return new ScopesCommand_MembersInjector(scopesUseCaseProvider);
  }

  /**
   * Makes one provider call per invocation; calling it again replaces the stored use case.
   */
  @Override
  public void injectMembers(ScopesCommand instance) {
    injectScopesUseCase(instance, scopesUseCaseProvider.get());
  }

  /**
   * The assignment needs scopesUseCase to remain non-private and in this package.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.ScopesCommand.scopesUseCase")
  public static void injectScopesUseCase(ScopesCommand instance, ScopesUseCase scopesUseCase) {
    instance.scopesUseCase = scopesUseCase;
  }
}
