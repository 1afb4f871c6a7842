/*
 * Produces CountryRetrieveUseCase objects from a CountryRepository provider and a
 * CountryFileRepository provider. The factory holds only these two handles. get() resolves both,
 * repository first, and passes them to newInstance(), which calls the use case constructor.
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
public final class CountryRetrieveUseCase_Factory implements Factory<CountryRetrieveUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  private final Provider<CountryFileRepository> fileRepositoryProvider;

  public CountryRetrieveUseCase_Factory(Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CountryRetrieveUseCase get() {
    // A new use case is built on every call, because newInstance() uses new. Whether the two
    // repositories are shared between use cases depends on what the providers return.
    return newInstance(repositoryProvider.get(), fileRepositoryProvider.get());
  }

  public static CountryRetrieveUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider) {
    return new CountryRetrieveUseCase_Factory(repositoryProvider, fileRepositoryProvider);
  }

  /**
   * This is the single construction path used by get(). Keep its parameter order in line with the
   * use case constructor.
   */
  public static CountryRetrieveUseCase newInstance(CountryRepository repository,
      CountryFileRepository fileRepository) {
    return new CountryRetrieveUseCase(repository, fileRepository);
  }
}
