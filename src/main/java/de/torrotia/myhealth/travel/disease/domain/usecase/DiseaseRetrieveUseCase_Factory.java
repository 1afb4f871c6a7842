/*
 * Creates DiseaseRetrieveUseCase objects from one DiseaseRepository dependency, fetching the
 * repository from its provider on each get() and passing it to the constructor through
 * newInstance.
 */
package de.torrotia.myhealth.travel.disease.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseRetrieveUseCase_Factory implements Factory<DiseaseRetrieveUseCase> {
  /**
   * Holding the provider instead of a repository means the repository is resolved lazily at each
   * get(), not when the factory is made.
   */
  private final Provider<DiseaseRepository> repositoryProvider;

  public DiseaseRetrieveUseCase_Factory(Provider<DiseaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiseaseRetrieveUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DiseaseRetrieveUseCase_Factory create(
      Provider<DiseaseRepository> repositoryProvider) {
    return new DiseaseRetrieveUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository, skipping any provider
   * lookup.
   */
  public static DiseaseRetrieveUseCase newInstance(DiseaseRepository repository) {
    return new DiseaseRetrieveUseCase(repository);
  }
}
