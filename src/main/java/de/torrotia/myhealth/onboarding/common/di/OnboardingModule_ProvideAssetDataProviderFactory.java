/*
 * Adapts the module's provideAssetDataProvider method to Dagger's Factory interface. The factory
 * holds the module instance and two providers. Each get() pulls the Application and the foundation
 * object at call time and hands them, with the module, to the static provideAssetDataProvider. The
 * factory caches nothing, so repeated get() calls run the module method again;
 * DaggerOnboardingComponent wraps it in DoubleCheck to keep one result.
 */
package de.torrotia.myhealth.onboarding.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.onboarding.data.provider.AssetDataProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingModule_ProvideAssetDataProviderFactory implements Factory<AssetDataProvider> {
  // Holds the module object passed in by create(); the factory never replaces it.
  private final OnboardingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HukFoundation> foundationProvider;

  public OnboardingModule_ProvideAssetDataProviderFactory(OnboardingModule module,
      Provider<Application> applicationProvider, Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public AssetDataProvider get() {
    return provideAssetDataProvider(module, applicationProvider.get(), foundationProvider.get());
  }

  public static OnboardingModule_ProvideAssetDataProviderFactory create(OnboardingModule module,
      Provider<Application> applicationProvider, Provider<HukFoundation> foundationProvider) {
    return new OnboardingModule_ProvideAssetDataProviderFactory(module, applicationProvider, foundationProvider);
  }

  // Static path the component can call with ready values. The module's result goes through
  // Preconditions.checkNotNullFromProvides before it is returned.
  public static AssetDataProvider provideAssetDataProvider(OnboardingModule instance,
      Application application, HukFoundation foundation) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDataProvider(application, foundation));
  }
}
