/*
 * Supplies CountryInitialisationUseCase objects built from a CountryRepository, a
 * CountryFileRepository and an ApplicationInformationEntity. The three Provider handles are stored
 * once and consulted on every get(). Each call therefore obtains whatever values the providers
 * return at that moment and constructs a new use case through newInstance().
 */
package de.torrotia.myhealth.travel.country.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository;
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryInitialisationUseCase_Factory implements Factory<CountryInitialisationUseCase> {
  private final Provider<CountryRepository> repositoryProvider;

  private final Provider<CountryFileRepository> fileRepositoryProvider;

  /**
   * Provides the ApplicationInformationEntity that is handed to the use case as its
   * applicationinformation argument.
   */
  private final Provider<ApplicationInformationEntity> applicationInformationProvider;

  public CountryInitialisationUseCase_Factory(Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  @Override
  public CountryInitialisationUseCase get() {
    // The argument order (repository, file repository, application information) must match
    // newInstance() and the constructor. All three have distinct types, so a mix-up is caught at
    // compile time.
    return newInstance(repositoryProvider.get(), fileRepositoryProvider.get(), applicationInformationProvider.get());
  }

  public static CountryInitialisationUseCase_Factory create(
      Provider<CountryRepository> repositoryProvider,
      Provider<CountryFileRepository> fileRepositoryProvider,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    return new CountryInitialisationUseCase_Factory(repositoryProvider, fileRepositoryProvider, applicationInformationProvider);
  }

  /**
   * This is static, so it can build the use case from values the caller already holds, with no
   * providers involved.
   */
  public static CountryInitialisationUseCase newInstance(CountryRepository repository,
      CountryFileRepository fileRepository,
      ApplicationInformationEntity applicationinformation) {
    return new CountryInitialisationUseCase(repository, fileRepository, applicationinformation);
  }
}
