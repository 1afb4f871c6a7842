/*
 * Fills the useCase field of a CountryInitialisationCommand that was created outside the graph.
 * injectMembers takes one CountryInitialisationUseCase from the stored provider and hands it to
 * the static injectUseCase, which writes the field directly.
 */
package de.torrotia.myhealth.travel.country.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.country.domain.usecase.CountryInitialisationUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountryInitialisationCommand_MembersInjector implements MembersInjector<CountryInitialisationCommand> {
  /**
   * The provider is asked once per injectMembers call, so each injected command gets whatever
   * instance it yields at that moment.
   */
  private final Provider<CountryInitialisationUseCase> useCaseProvider;

  public CountryInitialisationCommand_MembersInjector(
      Provider<CountryInitialisationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CountryInitialisationCommand> create(
      Provider<CountryInitialisationUseCase> useCaseProvider) {
    return new CountryInitialisationCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(CountryInitialisationCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand.useCase")
  public static void injectUseCase(CountryInitialisationCommand instance,
      CountryInitialisationUseCase useCase) {
    // This is a plain field write, so the field must stay accessible from this class.
    instance.useCase = useCase;
  }
}
