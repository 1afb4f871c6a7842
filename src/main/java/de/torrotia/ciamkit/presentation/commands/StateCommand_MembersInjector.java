/*
 * Fills StateCommand's stateUseCase field on a command that is already built, using a Provider
 * held by the injector. injectMembers takes a fresh value on each call and passes it to the static
 * setter. A component can also call that setter directly with its own value.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.StateUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StateCommand_MembersInjector implements MembersInjector<StateCommand> {
  private final Provider<StateUseCase> stateUseCaseProvider;

  public StateCommand_MembersInjector(Provider<StateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  public static MembersInjector<StateCommand> create(
      Provider<StateUseCase> stateUseCaseProvider) {
    return new StateCommand_MembersInjector(stateUseCaseProvider);
  }

  @Override
  public void injectMembers(StateCommand instance) {
    // The provider is called once per call, so injecting the same command twice replaces the first
    // use case with the second.
    injectStateUseCase(instance, stateUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.StateCommand.stateUseCase")
  public static void injectStateUseCase(StateCommand instance, StateUseCase stateUseCase) {
    instance.stateUseCase = stateUseCase;
  }
}
