/*
 * Fills both repository fields of a BackTrainingSubscriptionViewModel that has already been built,
 * using Dagger's MembersInjector contract. Both providers are fixed when the injector is created,
 * and create is a static shortcut for the same constructor. injectMembers pulls one value from
 * each provider and passes it to a public static setter. Other injection code can also call a
 * setter alone to fill just that field.
 */
package de.torrotia.myhealth.backtraining.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.backtraining.data.repository.BackTrainingLogRepository;
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackTrainingSubscriptionViewModel_MembersInjector implements MembersInjector<BackTrainingSubscriptionViewModel> {
  private final Provider<BackTrainingRepository> repositoryProvider;

  private final Provider<BackTrainingLogRepository> logRepositoryProvider;

  public BackTrainingSubscriptionViewModel_MembersInjector(
      Provider<BackTrainingRepository> repositoryProvider,
      Provider<BackTrainingLogRepository> logRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  public static MembersInjector<BackTrainingSubscriptionViewModel> create(
      Provider<BackTrainingRepository> repositoryProvider,
      Provider<BackTrainingLogRepository> logRepositoryProvider) {
    return new BackTrainingSubscriptionViewModel_MembersInjector(repositoryProvider, logRepositoryProvider);
  }

  @Override
  public void injectMembers(BackTrainingSubscriptionViewModel instance) {
    // The main repository is set before the log repository. Each get may return a fresh or a
    // shared instance, depending on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  /**
   * The annotation records which field of the view model this setter fills.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel.repository")
  public static void injectRepository(BackTrainingSubscriptionViewModel instance,
      BackTrainingRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel.logRepository")
  public static void injectLogRepository(BackTrainingSubscriptionViewModel instance,
      BackTrainingLogRepository logRepository) {
    // The assignment reaches the field directly, so the field must not become private.
    instance.logRepository = logRepository;
  }
}
