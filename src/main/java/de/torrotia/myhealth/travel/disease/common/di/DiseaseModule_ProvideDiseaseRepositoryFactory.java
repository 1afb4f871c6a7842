/*
 * Turns a DiseaseRepositoryImpl into the DiseaseRepository interface through
 * DiseaseModule.provideDiseaseRepository. get obtains the implementation from repositoryProvider
 * and passes it on, while the static method alone runs the module call and a null check. The
 * component memoises this factory, which fixes one repository for all the use cases it builds.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.disease.data.repository.DiseaseRepositoryImpl;
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseModule_ProvideDiseaseRepositoryFactory implements Factory<DiseaseRepository> {
  private final DiseaseModule module;

  private final Provider<DiseaseRepositoryImpl> repositoryProvider;

  public DiseaseModule_ProvideDiseaseRepositoryFactory(DiseaseModule module,
      Provider<DiseaseRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiseaseRepository get() {
    // Without memoising, every get would create another implementation, because the component's
    // repositoryProvider is unscoped.
    return provideDiseaseRepository(module, repositoryProvider.get());
  }

  public static DiseaseModule_ProvideDiseaseRepositoryFactory create(DiseaseModule module,
      Provider<DiseaseRepositoryImpl> repositoryProvider) {
    return new DiseaseModule_ProvideDiseaseRepositoryFactory(module, repositoryProvider);
  }

  public static DiseaseRepository provideDiseaseRepository(DiseaseModule module,
      DiseaseRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideDiseaseRepository(repository));
  }
}
