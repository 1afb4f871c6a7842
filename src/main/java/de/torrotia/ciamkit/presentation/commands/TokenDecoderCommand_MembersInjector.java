/*
 * Injects a TokenDecoderUseCase into the useCase field of an existing TokenDecoderCommand. The
 * provider is stored at construction and queried in injectMembers. The result goes to the static
 * injectUseCase, which does a plain field assignment.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.TokenDecoderUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenDecoderCommand_MembersInjector implements MembersInjector<TokenDecoderCommand> {
  private final Provider<TokenDecoderUseCase> useCaseProvider;

  public TokenDecoderCommand_MembersInjector(Provider<TokenDecoderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<TokenDecoderCommand> create(
      Provider<TokenDecoderUseCase> useCaseProvider) {
    return new TokenDecoderCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(TokenDecoderCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand.useCase")
  public static void injectUseCase(TokenDecoderCommand instance, TokenDecoderUseCase useCase) {
    // No null check is made here, so whatever value arrives, null included, is stored as is.
    instance.useCase = useCase;
  }
}
