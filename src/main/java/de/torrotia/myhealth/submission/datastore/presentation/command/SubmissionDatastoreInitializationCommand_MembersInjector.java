/*
 * Fills the two repository fields of a SubmissionDatastoreInitializationCommand after the command
 * object has been created. injectMembers resolves a LocalSubmissionRepository and a
 * LocalPageRepository from the stored Providers and writes them into the command's fields, the
 * submission repository first. The static inject methods assign the fields directly, so those
 * fields must be reachable from this package rather than private.
 */
package de.torrotia.myhealth.submission.datastore.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionDatastoreInitializationCommand_MembersInjector implements MembersInjector<SubmissionDatastoreInitializationCommand> {
  private final Provider<LocalSubmissionRepository> submissionRepositoryProvider;

  private final Provider<LocalPageRepository> pageRepositoryProvider;

  public SubmissionDatastoreInitializationCommand_MembersInjector(
      Provider<LocalSubmissionRepository> submissionRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider) {
    this.submissionRepositoryProvider = submissionRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  public static MembersInjector<SubmissionDatastoreInitializationCommand> create(
      Provider<LocalSubmissionRepository> submissionRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider) {
    return new SubmissionDatastoreInitializationCommand_MembersInjector(submissionRepositoryProvider, pageRepositoryProvider);
  }

  /**
   * Call this before the command reads either repository field. Each call resolves both Providers
   * again and overwrites the previous values.
   */
  @Override
  public void injectMembers(SubmissionDatastoreInitializationCommand instance) {
    injectSubmissionRepository(instance, submissionRepositoryProvider.get());
    injectPageRepository(instance, pageRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes. The method is a
   * plain assignment and can be called on its own to set just this field.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand.submissionRepository")
  public static void injectSubmissionRepository(
      SubmissionDatastoreInitializationCommand instance,
      LocalSubmissionRepository submissionRepository) {
    instance.submissionRepository = submissionRepository;
  }

  /**
   * Same pattern for the page repository field; a later call simply replaces the earlier value.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand.pageRepository")
  public static void injectPageRepository(
      SubmissionDatastoreInitializationCommand instance, LocalPageRepository pageRepository) {
    instance.pageRepository = pageRepository;
  }
}
