/*
 * Sets the use-case field of a ServiceGuideOnboardingResetCommand. The constructor or create
 * stores a provider, and injectMembers takes one value from it on each call and passes it to the
 * static injectUseCase, which assigns the field directly. A component that already holds a use
 * case can call injectUseCase itself and skip the provider.
 */
package de.torrotia.myhealth.serviceguide.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideOnboardingUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideOnboardingResetCommand_MembersInjector implements MembersInjector<ServiceGuideOnboardingResetCommand> {
  private final Provider<ServiceGuideOnboardingUseCase> useCaseProvider;

  public ServiceGuideOnboardingResetCommand_MembersInjector(
      Provider<ServiceGuideOnboardingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ServiceGuideOnboardingResetCommand> create(
      Provider<ServiceGuideOnboardingUseCase> useCaseProvider) {
    return new ServiceGuideOnboardingResetCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ServiceGuideOnboardingResetCommand instance) {
    // get() runs on every injection, so whether several commands share one use case depends on how
    // the provider is scoped.
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand.useCase")
  public static void injectUseCase(ServiceGuideOnboardingResetCommand instance,
      ServiceGuideOnboardingUseCase useCase) {
    // A plain field write, so useCase must not be private in the command class or this would not
    // compile.
    instance.useCase = useCase;
  }
}
