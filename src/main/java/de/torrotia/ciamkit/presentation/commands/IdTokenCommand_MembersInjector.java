/*
 * Attaches an IdTokenUseCase to the useCase field of an IdTokenCommand built elsewhere.
 * injectMembers resolves the stored provider and delegates the assignment to injectUseCase.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.IdTokenUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdTokenCommand_MembersInjector implements MembersInjector<IdTokenCommand> {
  private final Provider<IdTokenUseCase> useCaseProvider;

  public IdTokenCommand_MembersInjector(Provider<IdTokenUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<IdTokenCommand> create(Provider<IdTokenUseCase> useCaseProvider) {
    return new IdTokenCommand_MembersInjector(useCaseProvider);
  }

  /**
   * Each call performs one provider lookup and one field write; a repeat call replaces the earlier
   * value.
   */
  @Override
  public void injectMembers(IdTokenCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * The useCase field must stay package-visible for this write to compile.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.IdTokenCommand.useCase")
  public static void injectUseCase(IdTokenCommand instance, IdTokenUseCase useCase) {
    instance.useCase = useCase;
  }
}
