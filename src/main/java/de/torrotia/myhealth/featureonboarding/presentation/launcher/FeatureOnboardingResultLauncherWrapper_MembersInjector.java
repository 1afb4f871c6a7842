/*
 * Injects a FeatureOnboardingRepository into the repository field of an existing
 * FeatureOnboardingResultLauncherWrapper. create wraps a repository provider, and injectMembers
 * resolves one repository per call and hands it to injectRepository, which assigns the field
 * directly.
 */
package de.torrotia.myhealth.featureonboarding.presentation.launcher;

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
public final class FeatureOnboardingResultLauncherWrapper_MembersInjector implements MembersInjector<FeatureOnboardingResultLauncherWrapper> {
  private final Provider<FeatureOnboardingRepository> repositoryProvider;

  public FeatureOnboardingResultLauncherWrapper_MembersInjector(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    // Only the provider reference is stored; the repository is resolved later, once for each
    // wrapper injected.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeatureOnboardingResultLauncherWrapper> create(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    return new FeatureOnboardingResultLauncherWrapper_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeatureOnboardingResultLauncherWrapper instance) {
    // Each call resolves the repository anew, and nothing is returned, because the change is made
    // on the passed instance.
    injectRepository(instance, repositoryProvider.get());
  }

  // Writes the field with no null check or prior-value check, so calling it twice leaves the
  // second repository in place.
  @InjectedFieldSignature("de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultLauncherWrapper.repository")
  public static void injectRepository(FeatureOnboardingResultLauncherWrapper instance,
      FeatureOnboardingRepository repository) {
    instance.repository = repository;
  }
}
