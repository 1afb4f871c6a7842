/*
 * Produces FilterCountryUseCase objects from a CountryRepository provider and a
 * CountryFileRepository provider. The factory stores the two handles. get() resolves them,
 * repository before file repository, and passes both to newInstance(), which invokes the use case
 * constructor.
 */
package de.torrotia.myhealth.travel.country.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository;
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterCountryUseCase_Factory implements Factory<FilterCountryUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  private final Provider<CountryFileRepository> fileRepositoryProvider;

  public FilterCountryUseCase_Factory(Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public FilterCountryUseCase get() {
    // The providers are queried on each call rather than once, so every get() returns a new use
    // case built from the providers' current values.
    return newInstance(repositoryProvider.get(), fileRepositoryProvider.get());
  }

  public static FilterCountryUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider) {
    return new FilterCountryUseCase_Factory(repositoryProvider, fileRepositoryProvider);
  }

  /**
   * This is static, so a caller holding both repositories can construct the use case directly. It
   * stays the single construction path that get() also uses.
   */
  public static FilterCountryUseCase newInstance(CountryRepository repository,
      CountryFileRepository fileRepository) {
    return new FilterCountryUseCase(repository, fileRepository);
  }
}
