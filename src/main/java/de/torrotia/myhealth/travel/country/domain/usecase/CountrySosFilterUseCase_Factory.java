/*
 * Creates CountrySosFilterUseCase objects whose only dependency is a CountryRepository. The
 * repository is resolved from the stored provider each time get() runs and passed through
 * newInstance() to the constructor.
 */
package de.torrotia.myhealth.travel.country.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountrySosFilterUseCase_Factory implements Factory<CountrySosFilterUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  public CountrySosFilterUseCase_Factory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountrySosFilterUseCase get() {
    // Any exception from the repository provider propagates from here, since the factory does no
    // checking of its own.
    return newInstance(repositoryProvider.get());
  }

  public static CountrySosFilterUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider) {
    return new CountrySosFilterUseCase_Factory(repositoryProvider);
  }

  public static CountrySosFilterUseCase newInstance(CountryRepository repository) {
    return new CountrySosFilterUseCase(repository);
  }
}
