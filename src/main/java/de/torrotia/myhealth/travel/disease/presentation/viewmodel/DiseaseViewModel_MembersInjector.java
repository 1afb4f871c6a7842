/*
 * Fills two fields on an existing DiseaseViewModel: useCase receives a DiseaseRetrieveUseCase and
 * filterUseCase a FilterDiseaseUseCase, each from its own provider. injectMembers calls both
 * static setters, which are public and can also be invoked one at a time. The view model itself is
 * constructed elsewhere, so these fields stay unset until injection runs.
 */
package de.torrotia.myhealth.travel.disease.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.disease.domain.usecase.DiseaseRetrieveUseCase;
import de.torrotia.myhealth.travel.disease.domain.usecase.FilterDiseaseUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiseaseViewModel_MembersInjector implements MembersInjector<DiseaseViewModel> {
  /**
   * Each provider is asked once per injectMembers call; the injector keeps no values between
   * calls.
   */
  private final Provider<DiseaseRetrieveUseCase> useCaseProvider;

  private final Provider<FilterDiseaseUseCase> filterUseCaseProvider;

  public DiseaseViewModel_MembersInjector(Provider<DiseaseRetrieveUseCase> useCaseProvider,
      Provider<FilterDiseaseUseCase> filterUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
  }

  public static MembersInjector<DiseaseViewModel> create(
      Provider<DiseaseRetrieveUseCase> useCaseProvider,
      Provider<FilterDiseaseUseCase> filterUseCaseProvider) {
    return new DiseaseViewModel_MembersInjector(useCaseProvider, filterUseCaseProvider);
  }

  @Override
  public void injectMembers(DiseaseViewModel instance) {
    // The retrieval use case is set before the filter use case; if that first provider throws,
    // filterUseCase is left unassigned.
    injectUseCase(instance, useCaseProvider.get());
    injectFilterUseCase(instance, filterUseCaseProvider.get());
  }

  /**
   * Direct field write, so DiseaseViewModel.useCase must be at least package-visible; any value
   * passed, null included, is stored without checks.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel.useCase")
  public static void injectUseCase(DiseaseViewModel instance, DiseaseRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }

  /**
   * Like injectUseCase, this writes the field directly and stores whatever it is given, so
   * filterUseCase must not be private.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel.filterUseCase")
  public static void injectFilterUseCase(DiseaseViewModel instance,
      FilterDiseaseUseCase filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }
}
