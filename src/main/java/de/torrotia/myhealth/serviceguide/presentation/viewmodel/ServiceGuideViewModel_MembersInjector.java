/*
 * Supplies ServiceGuideViewModel with its onboarding use case. A provider is kept from
 * construction. Each injectMembers call takes one value from it and assigns it through the static
 * injectOnboardingUseCase. That static setter is the entry point for callers that bypass the
 * provider.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideOnboardingUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideViewModel_MembersInjector implements MembersInjector<ServiceGuideViewModel> {
  private final Provider<ServiceGuideOnboardingUseCase> onboardingUseCaseProvider;

  public ServiceGuideViewModel_MembersInjector(
      Provider<ServiceGuideOnboardingUseCase> onboardingUseCaseProvider) {
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
  }

  public static MembersInjector<ServiceGuideViewModel> create(
      Provider<ServiceGuideOnboardingUseCase> onboardingUseCaseProvider) {
    return new ServiceGuideViewModel_MembersInjector(onboardingUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceGuideViewModel instance) {
    // get() is called again for every view model injected, so instances may or may not share a use
    // case depending on the provider.
    injectOnboardingUseCase(instance, onboardingUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel.onboardingUseCase")
  public static void injectOnboardingUseCase(ServiceGuideViewModel instance,
      ServiceGuideOnboardingUseCase onboardingUseCase) {
    // A direct field write; the field must be visible to this package, and any earlier value is
    // overwritten.
    instance.onboardingUseCase = onboardingUseCase;
  }
}
