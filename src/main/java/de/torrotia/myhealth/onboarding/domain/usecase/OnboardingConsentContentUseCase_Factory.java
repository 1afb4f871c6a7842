/*
 * Builds OnboardingConsentContentUseCase objects for Dagger. get() pulls a SlideRepository from
 * the stored provider and hands it to newInstance, so each call asks the provider again and
 * creates a new use case.
 */
package de.torrotia.myhealth.onboarding.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingConsentContentUseCase_Factory implements Factory<OnboardingConsentContentUseCase> {
  /**
   * A provider is held rather than a repository, so the lookup waits until get() runs.
   */
  private final Provider<SlideRepository> repositoryProvider;

  public OnboardingConsentContentUseCase_Factory(Provider<SlideRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingConsentContentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OnboardingConsentContentUseCase_Factory create(
      Provider<SlideRepository> repositoryProvider) {
    return new OnboardingConsentContentUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructor path that skips the provider, for when a repository is already at hand.
   */
  public static OnboardingConsentContentUseCase newInstance(SlideRepository repository) {
    return new OnboardingConsentContentUseCase(repository);
  }
}
