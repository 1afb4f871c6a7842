/*
 * Creates OnboardingSlideRetrieveUseCase objects on request. The factory keeps a SlideRepository
 * provider, and get() calls it, then newInstance wraps the result in a new use case, so every
 * get() yields a distinct instance.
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
public final class OnboardingSlideRetrieveUseCase_Factory implements Factory<OnboardingSlideRetrieveUseCase> {
  private final Provider<SlideRepository> repositoryProvider;

  public OnboardingSlideRetrieveUseCase_Factory(Provider<SlideRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingSlideRetrieveUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Does the same as calling the constructor: it only stores the provider and does no lookup yet.
   */
  public static OnboardingSlideRetrieveUseCase_Factory create(
      Provider<SlideRepository> repositoryProvider) {
    return new OnboardingSlideRetrieveUseCase_Factory(repositoryProvider);
  }

  public static OnboardingSlideRetrieveUseCase newInstance(SlideRepository repository) {
    return new OnboardingSlideRetrieveUseCase(repository);
  }
}
