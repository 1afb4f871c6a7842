/*
 * Fills the two use-case fields of a CountrySosViewModel from two providers held since
 * construction. injectMembers sets the filter use case first and the retrieve use case second,
 * each through its own static setter. A caller that already holds instances can set a single field
 * through those setters without any provider.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosFilterUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountrySosViewModel_MembersInjector implements MembersInjector<CountrySosViewModel> {
  private final Provider<CountrySosFilterUseCase> filterSosUseCaseProvider;

  private final Provider<CountrySosRetrieveUseCase> sosUseCaseProvider;

  /**
   * The arguments go filter first, then retrieve. The two Provider types have different element
   * types, so swapping them fails to compile rather than wiring the wrong fields.
   */
  public CountrySosViewModel_MembersInjector(
      Provider<CountrySosFilterUseCase> filterSosUseCaseProvider,
      Provider<CountrySosRetrieveUseCase> sosUseCaseProvider) {
    this.filterSosUseCaseProvider = filterSosUseCaseProvider;
    this.sosUseCaseProvider = sosUseCaseProvider;
  }

  public static MembersInjector<CountrySosViewModel> create(
      Provider<CountrySosFilterUseCase> filterSosUseCaseProvider,
      Provider<CountrySosRetrieveUseCase> sosUseCaseProvider) {
    return new CountrySosViewModel_MembersInjector(filterSosUseCaseProvider, sosUseCaseProvider);
  }

  @Override
  public void injectMembers(CountrySosViewModel instance) {
    // The two gets are independent, so if the first provider throws, neither field is assigned.
    injectFilterSosUseCase(instance, filterSosUseCaseProvider.get());
    injectSosUseCase(instance, sosUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel.filterSosUseCase")
  public static void injectFilterSosUseCase(CountrySosViewModel instance,
      CountrySosFilterUseCase filterSosUseCase) {
    instance.filterSosUseCase = filterSosUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel.sosUseCase")
  public static void injectSosUseCase(CountrySosViewModel instance,
      CountrySosRetrieveUseCase sosUseCase) {
    instance.sosUseCase = sosUseCase;
  }
}
