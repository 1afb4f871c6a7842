/*
 * Fills the repository field of a FeatureOnboardingInitializationCommand that already exists.
 * injectMembers fetches one FeatureOnboardingRepository from the stored provider and passes it to
 * the static injectRepository, which assigns it straight to the field.
 */
package de.torrotia.myhealth.featureonboarding.presentation.command;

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
public final class FeatureOnboardingInitializationCommand_MembersInjector implements MembersInjector<FeatureOnboardingInitializationCommand> {
  private final Provider<FeatureOnboardingRepository> repositoryProvider;

  public FeatureOnboardingInitializationCommand_MembersInjector(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    // The provider is kept and not resolved, so the repository is looked up only when
    // injectMembers runs.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeatureOnboardingInitializationCommand> create(
      Provider<FeatureOnboardingRepository> repositoryProvider) {
    return new FeatureOnboardingInitializationCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeatureOnboardingInitializationCommand instance) {
    // Each injection asks the provider again, so several commands share one repository only if
    // that provider returns the same object each time.
    injectRepository(instance, repositoryProvider.get());
  }

  // The annotation names the target field by its fully qualified path. The assignment overwrites
  // any repository already set and needs the field visible from this package.
  @InjectedFieldSignature("de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand.repository")
  public static void injectRepository(FeatureOnboardingInitializationCommand instance,
      FeatureOnboardingRepository repository) {
    instance.repository = repository;
  }
}
