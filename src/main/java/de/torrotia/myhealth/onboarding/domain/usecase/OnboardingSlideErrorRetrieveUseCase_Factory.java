/*
 * Supplies OnboardingSlideErrorRetrieveUseCase instances to Dagger's graph. create wraps a
 * SlideRepository provider in a factory, and each get() call resolves that provider and passes the
 * repository to newInstance, returning a fresh use case.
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
public final class OnboardingSlideErrorRetrieveUseCase_Factory implements Factory<OnboardingSlideErrorRetrieveUseCase> {
  private final Provider<SlideRepository> repositoryProvider;

  public OnboardingSlideErrorRetrieveUseCase_Factory(
      Provider<SlideRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingSlideErrorRetrieveUseCase get() {
    // The provider is resolved here, not in the constructor, so the repository is fetched on each
    // get() rather than once when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static OnboardingSlideErrorRetrieveUseCase_Factory create(
      Provider<SlideRepository> repositoryProvider) {
    return new OnboardingSlideErrorRetrieveUseCase_Factory(repositoryProvider);
  }

  public static OnboardingSlideErrorRetrieveUseCase newInstance(SlideRepository repository) {
    return new OnboardingSlideErrorRetrieveUseCase(repository);
  }
}
