/*
 * Injects two fields into a ServiceTypeViewModel: the service-type use case and the search use
 * case. Both providers are stored at construction. injectMembers then draws one value from each
 * and assigns it through its own static setter. Each static setter also works alone for callers
 * that hold the value already.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideSearchUseCase;
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideServiceTypeUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServiceTypeViewModel_MembersInjector implements MembersInjector<ServiceTypeViewModel> {
  private final Provider<ServiceGuideServiceTypeUseCase> useCaseProvider;

  /**
   * Independent of useCaseProvider; the two providers are never combined, so either can be scoped
   * differently.
   */
  private final Provider<ServiceGuideSearchUseCase> searchUseCaseProvider;

  public ServiceTypeViewModel_MembersInjector(
      Provider<ServiceGuideServiceTypeUseCase> useCaseProvider,
      Provider<ServiceGuideSearchUseCase> searchUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  public static MembersInjector<ServiceTypeViewModel> create(
      Provider<ServiceGuideServiceTypeUseCase> useCaseProvider,
      Provider<ServiceGuideSearchUseCase> searchUseCaseProvider) {
    return new ServiceTypeViewModel_MembersInjector(useCaseProvider, searchUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceTypeViewModel instance) {
    // The use case is set before the search use case, and each provider is queried once per
    // injection; a failure in the first get() leaves both fields unset.
    injectUseCase(instance, useCaseProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel.useCase")
  public static void injectUseCase(ServiceTypeViewModel instance,
      ServiceGuideServiceTypeUseCase useCase) {
    instance.useCase = useCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel.searchUseCase")
  public static void injectSearchUseCase(ServiceTypeViewModel instance,
      ServiceGuideSearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }
}
