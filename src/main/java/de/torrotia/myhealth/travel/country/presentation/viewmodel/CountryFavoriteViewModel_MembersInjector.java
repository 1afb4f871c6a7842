/*
 * Sets the favoriteUseCase field of an existing CountryFavoriteViewModel. The constructor or
 * create stores a provider, and injectMembers asks it for one CountryFavoriteUseCase and passes it
 * to the static injectFavoriteUseCase; other code can also call that setter directly with an
 * instance it already holds.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.country.domain.usecase.CountryFavoriteUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountryFavoriteViewModel_MembersInjector implements MembersInjector<CountryFavoriteViewModel> {
  private final Provider<CountryFavoriteUseCase> favoriteUseCaseProvider;

  public CountryFavoriteViewModel_MembersInjector(
      Provider<CountryFavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<CountryFavoriteViewModel> create(
      Provider<CountryFavoriteUseCase> favoriteUseCaseProvider) {
    return new CountryFavoriteViewModel_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(CountryFavoriteViewModel instance) {
    // Each call does a fresh get, so injecting the same view model again overwrites the field with
    // the provider's current result.
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel.favoriteUseCase")
  public static void injectFavoriteUseCase(CountryFavoriteViewModel instance,
      CountryFavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
