/*
 * Injects three use cases into an already built CountryViewModel: retrieval, filtering and
 * favourites. The providers are kept from construction. Each injectMembers call draws one value
 * from each provider and writes it through the matching static setter, in the order retrieve,
 * filter, favourite. The static setters let a caller fill any single field with an instance it
 * already has.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.country.domain.usecase.CountryFavoriteUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountryRetrieveUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.FilterCountryUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountryViewModel_MembersInjector implements MembersInjector<CountryViewModel> {
  /**
   * Supplies the field named useCase, which holds the CountryRetrieveUseCase.
   */
  private final Provider<CountryRetrieveUseCase> useCaseProvider;

  private final Provider<FilterCountryUseCase> filterUseCaseProvider;

  private final Provider<CountryFavoriteUseCase> favoriteUseCaseProvider;

  /**
   * The parameters follow the field order: retrieve, filter, favourite.
   */
  public CountryViewModel_MembersInjector(Provider<CountryRetrieveUseCase> useCaseProvider,
      Provider<FilterCountryUseCase> filterUseCaseProvider,
      Provider<CountryFavoriteUseCase> favoriteUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<CountryViewModel> create(
      Provider<CountryRetrieveUseCase> useCaseProvider,
      Provider<FilterCountryUseCase> filterUseCaseProvider,
      Provider<CountryFavoriteUseCase> favoriteUseCaseProvider) {
    return new CountryViewModel_MembersInjector(useCaseProvider, filterUseCaseProvider, favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(CountryViewModel instance) {
    // Fields are set one at a time, so a failing later provider leaves the earlier fields
    // assigned. For example, if the favourite provider throws, useCase and filterUseCase are
    // already set but favoriteUseCase is unchanged.
    injectUseCase(instance, useCaseProvider.get());
    injectFilterUseCase(instance, filterUseCaseProvider.get());
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel.useCase")
  public static void injectUseCase(CountryViewModel instance, CountryRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel.filterUseCase")
  public static void injectFilterUseCase(CountryViewModel instance,
      FilterCountryUseCase filterUseCase) {
    instance.filterUseCase = filterUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel.favoriteUseCase")
  public static void injectFavoriteUseCase(CountryViewModel instance,
      CountryFavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
