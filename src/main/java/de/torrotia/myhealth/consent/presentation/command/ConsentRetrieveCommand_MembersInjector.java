/*
 * Sets the useCase field of an existing ConsentRetrieveCommand. injectMembers fetches a
 * ConsentRetrieveUseCase from the stored provider and passes it to injectUseCase, which assigns
 * the field directly. Until that happens, the field keeps whatever value it had after
 * construction.
 */
package de.torrotia.myhealth.consent.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.consent.domain.usecase.ConsentRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentRetrieveCommand_MembersInjector implements MembersInjector<ConsentRetrieveCommand> {
  private final Provider<ConsentRetrieveUseCase> useCaseProvider;

  public ConsentRetrieveCommand_MembersInjector(Provider<ConsentRetrieveUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ConsentRetrieveCommand> create(
      Provider<ConsentRetrieveUseCase> useCaseProvider) {
    return new ConsentRetrieveCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ConsentRetrieveCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  // The static setter lets other injection code assign the field without building this injector,
  // and the annotation names the exact field written.
  @InjectedFieldSignature("de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand.useCase")
  public static void injectUseCase(ConsentRetrieveCommand instance,
      ConsentRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }
}
