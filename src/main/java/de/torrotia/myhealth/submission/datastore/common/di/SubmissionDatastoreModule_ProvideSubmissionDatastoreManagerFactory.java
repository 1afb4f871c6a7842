/*
 * Supplies SubmissionDatastoreManager instances by delegating to
 * SubmissionDatastoreModule.provideSubmissionDatastoreManager with a LocalSubmissionRepository and
 * a LocalPageRepository. create stores the module and two repository providers. get resolves the
 * repositories and passes them, with the module, to the static method. That method calls the
 * module and rejects a null result.
 */
package de.torrotia.myhealth.submission.datastore.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionDatastoreModule_ProvideSubmissionDatastoreManagerFactory implements Factory<SubmissionDatastoreManager> {
  /**
   * The module instance is held directly rather than through a provider, since its method is
   * called on every get.
   */
  private final SubmissionDatastoreModule module;

  private final Provider<LocalSubmissionRepository> submissionRepositoryProvider;

  private final Provider<LocalPageRepository> pageRepositoryProvider;

  public SubmissionDatastoreModule_ProvideSubmissionDatastoreManagerFactory(
      SubmissionDatastoreModule module,
      Provider<LocalSubmissionRepository> submissionRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider) {
    this.module = module;
    this.submissionRepositoryProvider = submissionRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public SubmissionDatastoreManager get() {
    // Unless the caller caches the result, each call resolves both repositories and asks the
    // module again. The submission repository is resolved before the page repository.
    return provideSubmissionDatastoreManager(module, submissionRepositoryProvider.get(), pageRepositoryProvider.get());
  }

  public static SubmissionDatastoreModule_ProvideSubmissionDatastoreManagerFactory create(
      SubmissionDatastoreModule module,
      Provider<LocalSubmissionRepository> submissionRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider) {
    return new SubmissionDatastoreModule_ProvideSubmissionDatastoreManagerFactory(module, submissionRepositoryProvider, pageRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the module and both repositories. The module's
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SubmissionDatastoreManager provideSubmissionDatastoreManager(
      SubmissionDatastoreModule instance, LocalSubmissionRepository submissionRepository,
      LocalPageRepository pageRepository) {
    // A null from the module becomes a NullPointerException here instead of a null manager
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmissionDatastoreManager(submissionRepository, pageRepository));
  }
}
