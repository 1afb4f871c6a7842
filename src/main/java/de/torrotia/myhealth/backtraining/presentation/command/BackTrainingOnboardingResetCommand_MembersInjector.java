/*
 * Hands a BackTrainingOnboardingResetCommand its settings repository after the object already
 * exists, using Dagger's MembersInjector contract. The provider is kept from construction on. Each
 * injectMembers call asks the provider for a repository and stores it in the command through the
 * static setter.
 */
package de.torrotia.myhealth.backtraining.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.backtraining.data.repository.BackTrainingSettingsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackTrainingOnboardingResetCommand_MembersInjector implements MembersInjector<BackTrainingOnboardingResetCommand> {
  private final Provider<BackTrainingSettingsRepository> repositoryProvider;

  public BackTrainingOnboardingResetCommand_MembersInjector(
      Provider<BackTrainingSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BackTrainingOnboardingResetCommand> create(
      Provider<BackTrainingSettingsRepository> repositoryProvider) {
    return new BackTrainingOnboardingResetCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BackTrainingOnboardingResetCommand instance) {
    // get runs once per injection, so whether several commands share one repository depends on how
    // the provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.backtraining.presentation.command.BackTrainingOnboardingResetCommand.repository")
  public static void injectRepository(BackTrainingOnboardingResetCommand instance,
      BackTrainingSettingsRepository repository) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.repository = repository;
  }
}
