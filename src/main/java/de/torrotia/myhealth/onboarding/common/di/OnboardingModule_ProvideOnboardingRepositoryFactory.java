/*
 * Dagger factory that exposes a SlideRepository. Its get method pulls a SlideRepositoryImpl from
 * its provider and passes it through the module's provideOnboardingRepository method. The result
 * is returned under the SlideRepository type. Each get repeats both steps, and no instance is kept
 * here.
 */
package de.torrotia.myhealth.onboarding.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.onboarding.data.repository.SlideRepositoryImpl;
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository;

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
public final class OnboardingModule_ProvideOnboardingRepositoryFactory implements Factory<SlideRepository> {
  private final OnboardingModule module;

  // Supplies the concrete implementation that the module method receives, and it is queried once
  // per get call.
  private final Provider<SlideRepositoryImpl> repositoryProvider;

  public OnboardingModule_ProvideOnboardingRepositoryFactory(OnboardingModule module,
      Provider<SlideRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SlideRepository get() {
    return provideOnboardingRepository(module, repositoryProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingRepositoryFactory create(OnboardingModule module,
      Provider<SlideRepositoryImpl> repositoryProvider) {
    return new OnboardingModule_ProvideOnboardingRepositoryFactory(module, repositoryProvider);
  }

  // Used both by get and by any caller that already holds a resolved SlideRepositoryImpl.
  // checkNotNullFromProvides throws if the module method returns null.
  public static SlideRepository provideOnboardingRepository(OnboardingModule instance,
      SlideRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRepository(repository));
  }
}
