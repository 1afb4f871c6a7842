/*
 * Completes a BackTrainingViewModel by filling its main repository and its settings repository,
 * using Dagger's MembersInjector contract. The two providers are captured once and reused for
 * every instance passed to injectMembers. That method takes one value from each provider and
 * writes it through a matching static setter. The setters are public, so a single field can be
 * filled without going through the providers.
 */
package de.torrotia.myhealth.backtraining.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.backtraining.data.repository.BackTrainingRepository;
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingSettingsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackTrainingViewModel_MembersInjector implements MembersInjector<BackTrainingViewModel> {
  private final Provider<BackTrainingRepository> repositoryProvider;

  private final Provider<BackTrainingSettingsRepository> settingsRepositoryProvider;

  public BackTrainingViewModel_MembersInjector(
      Provider<BackTrainingRepository> repositoryProvider,
      Provider<BackTrainingSettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<BackTrainingViewModel> create(
      Provider<BackTrainingRepository> repositoryProvider,
      Provider<BackTrainingSettingsRepository> settingsRepositoryProvider) {
    return new BackTrainingViewModel_MembersInjector(repositoryProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(BackTrainingViewModel instance) {
    // The repository is written first and the settings repository second. Each call asks its
    // provider again, so scoping decides whether view models share instances.
    injectRepository(instance, repositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel.repository")
  public static void injectRepository(BackTrainingViewModel instance,
      BackTrainingRepository repository) {
    instance.repository = repository;
  }

  /**
   * The annotation ties this setter to the settingsRepository field it assigns.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel.settingsRepository")
  public static void injectSettingsRepository(BackTrainingViewModel instance,
      BackTrainingSettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
