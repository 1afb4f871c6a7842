/*
 * Creates CountrySosRetrieveUseCase objects from a single CountryRepository. The repository is
 * looked up from the stored provider on every get() and handed through newInstance() to the use
 * case constructor.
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
public final class CountrySosRetrieveUseCase_Factory implements Factory<CountrySosRetrieveUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  public CountrySosRetrieveUseCase_Factory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountrySosRetrieveUseCase get() {
    // Each call constructs a new use case, and a failure inside the repository provider propagates
    // to the caller of get().
    return newInstance(repositoryProvider.get());
  }

  public static CountrySosRetrieveUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider) {
    return new CountrySosRetrieveUseCase_Factory(repositoryProvider);
  }

  public static CountrySosRetrieveUseCase newInstance(CountryRepository repository) {
    return new CountrySosRetrieveUseCase(repository);
  }
}
