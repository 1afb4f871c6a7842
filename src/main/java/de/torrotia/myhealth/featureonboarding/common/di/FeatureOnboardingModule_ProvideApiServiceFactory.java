/*
 * Supplies ApiService instances by calling FeatureOnboardingModule.provideApiService with a
 * HukFoundation taken from the given provider. The factory keeps no result: every get asks the
 * provider for a HukFoundation and calls the module again. Any single-instance behavior comes from
 * the caller wrapping it, as the onboarding component does with DoubleCheck.
 */
package de.torrotia.myhealth.featureonboarding.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.featureonboarding.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureOnboardingModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final FeatureOnboardingModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FeatureOnboardingModule_ProvideApiServiceFactory(FeatureOnboardingModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, foundationProvider.get());
  }

  /**
   * create and the public constructor build the same factory; create is the form the onboarding
   * component calls.
   */
  public static FeatureOnboardingModule_ProvideApiServiceFactory create(FeatureOnboardingModule module,
      Provider<HukFoundation> foundationProvider) {
    return new FeatureOnboardingModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  /**
   * Static form for callers that already hold a HukFoundation. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ApiService provideApiService(FeatureOnboardingModule instance,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
