/*
 * Produces DiseaseApiService instances from the module's provideDiseaseApiService, given a
 * HukFoundation. get fetches the foundation from its provider on each call, then delegates to the
 * static method, which null-checks the module's result. In DaggerDiseaseComponent this factory
 * sits behind DoubleCheck, so one service is made per component.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.travel.disease.data.endpoint.DiseaseApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseModule_ProvideDiseaseApiServiceFactory implements Factory<DiseaseApiService> {
  private final DiseaseModule module;

  private final Provider<HukFoundation> foundationProvider;

  public DiseaseModule_ProvideDiseaseApiServiceFactory(DiseaseModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public DiseaseApiService get() {
    // Each call asks foundationProvider again; with the component's adapter, that means another
    // call to FoundationComponent.getHukFoundation.
    return provideDiseaseApiService(module, foundationProvider.get());
  }

  public static DiseaseModule_ProvideDiseaseApiServiceFactory create(DiseaseModule module,
      Provider<HukFoundation> foundationProvider) {
    return new DiseaseModule_ProvideDiseaseApiServiceFactory(module, foundationProvider);
  }

  public static DiseaseApiService provideDiseaseApiService(DiseaseModule module,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(module.provideDiseaseApiService(foundation));
  }
}
