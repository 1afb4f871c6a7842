/*
 * Fills CategoryViewModel's use-case field. The constructor or create stores a provider.
 * injectMembers asks that provider for a value once per call and hands it to the static
 * injectUseCase, which writes the field. Components that already have the use case can call
 * injectUseCase directly.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideCategoryUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryViewModel_MembersInjector implements MembersInjector<CategoryViewModel> {
  private final Provider<ServiceGuideCategoryUseCase> useCaseProvider;

  public CategoryViewModel_MembersInjector(Provider<ServiceGuideCategoryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CategoryViewModel> create(
      Provider<ServiceGuideCategoryUseCase> useCaseProvider) {
    return new CategoryViewModel_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(CategoryViewModel instance) {
    // Each injected view model triggers a separate get(); any sharing comes from the provider's
    // scoping.
    injectUseCase(instance, useCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel.useCase")
  public static void injectUseCase(CategoryViewModel instance,
      ServiceGuideCategoryUseCase useCase) {
    instance.useCase = useCase;
  }
}
