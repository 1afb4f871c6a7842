/*
 * Produces FilterDiseaseUseCase objects whose only dependency is a DiseaseRepository, read from
 * the stored provider on each get() and handed to the constructor via newInstance.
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
public final class FilterDiseaseUseCase_Factory implements Factory<FilterDiseaseUseCase> {
  /**
   * Resolved on every get(), so two use cases share a repository only if the provider returns the
   * same object twice.
   */
  private final Provider<DiseaseRepository> repositoryProvider;

  public FilterDiseaseUseCase_Factory(Provider<DiseaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterDiseaseUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FilterDiseaseUseCase_Factory create(Provider<DiseaseRepository> repositoryProvider) {
    return new FilterDiseaseUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository value; nothing is looked up or checked before
   * the constructor runs.
   */
  public static FilterDiseaseUseCase newInstance(DiseaseRepository repository) {
    return new FilterDiseaseUseCase(repository);
  }
}
