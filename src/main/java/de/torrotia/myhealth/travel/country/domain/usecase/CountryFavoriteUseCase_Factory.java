/*
 * Wires CountryFavoriteUseCase to its three dependencies: a DataStoreProvider of
 * CountryFavoriteDto, a CountryFileRepository and a CountryRepository. The constructor stores the
 * providers, and get() resolves them on demand. get() forwards the three values to newInstance()
 * and so to the use case constructor. Nothing is cached between calls, so every get() yields a
 * separate use case.
 */
package de.torrotia.myhealth.travel.country.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto;
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository;
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryFavoriteUseCase_Factory implements Factory<CountryFavoriteUseCase> {
  /**
   * Supplies the DataStoreProvider of CountryFavoriteDto that newInstance() receives as its
   * favoriteRepository argument.
   */
  private final Provider<DataStoreProvider<CountryFavoriteDto>> favoriteRepositoryProvider;

  private final Provider<CountryFileRepository> fileRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public CountryFavoriteUseCase_Factory(
      Provider<DataStoreProvider<CountryFavoriteDto>> favoriteRepositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CountryFavoriteUseCase get() {
    // Resolves the favorite store, the file repository and the country repository in that order.
    // An exception from any provider propagates unchanged and stops the remaining lookups.
    return newInstance(favoriteRepositoryProvider.get(), fileRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static CountryFavoriteUseCase_Factory create(
      Provider<DataStoreProvider<CountryFavoriteDto>> favoriteRepositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CountryFavoriteUseCase_Factory(favoriteRepositoryProvider, fileRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies. get() and any direct caller share this single
   * construction path, so any change to the constructor's parameters must be mirrored here.
   */
  public static CountryFavoriteUseCase newInstance(
      DataStoreProvider<CountryFavoriteDto> favoriteRepository,
      CountryFileRepository fileRepository, CountryRepository countryRepository) {
    return new CountryFavoriteUseCase(favoriteRepository, fileRepository, countryRepository);
  }
}
