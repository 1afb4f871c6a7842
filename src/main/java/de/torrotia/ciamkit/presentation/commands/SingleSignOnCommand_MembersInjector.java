/*
 * Sets the singleSignOnUseCase field of a SingleSignOnCommand that already exists, for objects
 * that Dagger does not construct itself. The instance form pulls one value from its Provider on
 * each injectMembers call. The static form lets a component pass in a value it already holds.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.SingleSignOnUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingleSignOnCommand_MembersInjector implements MembersInjector<SingleSignOnCommand> {
  // This provider is asked again on every injectMembers call, so whether commands share one use
  // case depends on how the provider is scoped.
  private final Provider<SingleSignOnUseCase> singleSignOnUseCaseProvider;

  public SingleSignOnCommand_MembersInjector(
      Provider<SingleSignOnUseCase> singleSignOnUseCaseProvider) {
    this.singleSignOnUseCaseProvider = singleSignOnUseCaseProvider;
  }

  public static MembersInjector<SingleSignOnCommand> create(
      Provider<SingleSignOnUseCase> singleSignOnUseCaseProvider) {
    return new SingleSignOnCommand_MembersInjector(singleSignOnUseCaseProvider);
  }

  @Override
  public void injectMembers(SingleSignOnCommand instance) {
    injectSingleSignOnUseCase(instance, singleSignOnUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand.singleSignOnUseCase")
  public static void injectSingleSignOnUseCase(SingleSignOnCommand instance,
      SingleSignOnUseCase singleSignOnUseCase) {
    // A direct field write, so the field cannot be private. Any value already present is
    // overwritten.
    instance.singleSignOnUseCase = singleSignOnUseCase;
  }
}
