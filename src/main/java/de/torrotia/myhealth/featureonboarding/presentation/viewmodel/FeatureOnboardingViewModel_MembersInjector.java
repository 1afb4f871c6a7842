/*
 * Sets the repository field of an existing FeatureOnboardingViewModel. injectMembers takes one
 * FeatureOnboardingRepository from the stored provider for each call and passes it to
 * injectRepository, which assigns it to the field.
 */
package de.torrotia.myhealth.featureonboarding.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.featureonboarding.data.repository.FeatureOnboardingRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureOnboardingViewModel_MembersInjector implements MembersInjector<FeatureOnboardingViewModel> {
  private final Provider<FeatureOnboardingRepository> repositoryProvider;

  public FeatureOnboardingViewModel_MembersInjector(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    // The repository is not resolved here; resolution waits until a view model is injected.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeatureOnboardingViewModel> create(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    return new FeatureOnboardingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeatureOnboardingViewModel instance) {
    // A fresh lookup happens each time, so sharing a repository across view models depends on the
    // provider's scoping.
    injectRepository(instance, repositoryProvider.get());
  }

  // A plain field assignment that replaces any earlier value; the field must be reachable from
  // this package.
  @InjectedFieldSignature("de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel.repository")
  public static void injectRepository(FeatureOnboardingViewModel instance,
      FeatureOnboardingRepository repository) {
    instance.repository = repository;
  }
}
