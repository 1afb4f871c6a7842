/*
 * Sets the useCase field of an existing ConsentUpdateCommand with a ConsentUpdateUseCase. create()
 * wraps the provider in an injector. injectMembers resolves one value from it on each call and
 * hands it to injectUseCase, which writes the field in place and replaces any earlier value.
 */
package de.torrotia.myhealth.consent.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.consent.domain.usecase.ConsentUpdateUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentUpdateCommand_MembersInjector implements MembersInjector<ConsentUpdateCommand> {
  private final Provider<ConsentUpdateUseCase> useCaseProvider;

  public ConsentUpdateCommand_MembersInjector(Provider<ConsentUpdateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ConsentUpdateCommand> create(
      Provider<ConsentUpdateUseCase> useCaseProvider) {
    return new ConsentUpdateCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ConsentUpdateCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  // The field is assigned directly rather than through a method on the command, so it must not be
  // private, and the annotation records its full name.
  @InjectedFieldSignature("de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand.useCase")
  public static void injectUseCase(ConsentUpdateCommand instance, ConsentUpdateUseCase useCase) {
    instance.useCase = useCase;
  }
}
