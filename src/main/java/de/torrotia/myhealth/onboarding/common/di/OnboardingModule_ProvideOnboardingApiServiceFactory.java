/*
 * Dagger factory that produces the OnboardingApiService. Its get method resolves a HukFoundation
 * from its provider and hands it to the module's provideOnboardingApiService. Nothing is stored
 * between calls, so each get resolves the foundation and invokes the module method again.
 */
package de.torrotia.myhealth.onboarding.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.onboarding.data.endpoint.OnboardingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingModule_ProvideOnboardingApiServiceFactory implements Factory<OnboardingApiService> {
  private final OnboardingModule module;

  // This provider is only queried inside get, not at construction, so building the factory does
  // not itself resolve a foundation.
  private final Provider<HukFoundation> foundationProvider;

  public OnboardingModule_ProvideOnboardingApiServiceFactory(OnboardingModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public OnboardingApiService get() {
    return provideOnboardingApiService(module, foundationProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingApiServiceFactory create(OnboardingModule module,
      Provider<HukFoundation> foundationProvider) {
    return new OnboardingModule_ProvideOnboardingApiServiceFactory(module, foundationProvider);
  }

  // A null returned by the module method is rejected here with an exception instead of being
  // returned.
  public static OnboardingApiService provideOnboardingApiService(OnboardingModule instance,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingApiService(foundation));
  }
}
