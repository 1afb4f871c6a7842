/*
 * Supplies the feature's ListCacheDataProvider of FeatureOnboardingScreen by delegating to
 * FeatureOnboardingModule.provideListCacheProvider. It holds only the module and no result, so
 * each get calls the module again; the onboarding component wraps it in DoubleCheck to keep one
 * instance per component.
 */
package de.torrotia.myhealth.featureonboarding.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureOnboardingModule_ProvideListCacheProviderFactory implements Factory<ListCacheDataProvider<FeatureOnboardingScreen>> {
  private final FeatureOnboardingModule module;

  public FeatureOnboardingModule_ProvideListCacheProviderFactory(FeatureOnboardingModule module) {
    this.module = module;
  }

  @Override
  public ListCacheDataProvider<FeatureOnboardingScreen> get() {
    // Goes through the static method so instance and static callers share one null check.
    return provideListCacheProvider(module);
  }

  public static FeatureOnboardingModule_ProvideListCacheProviderFactory create(
      FeatureOnboardingModule module) {
    return new FeatureOnboardingModule_ProvideListCacheProviderFactory(module);
  }

  /**
   * Static entry point usable without a factory instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ListCacheDataProvider<FeatureOnboardingScreen> provideListCacheProvider(
      FeatureOnboardingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideListCacheProvider());
  }
}
