/*
 * Injects an ImageRepository into the repository field of an already built
 * SubmissionImagingDummyCreateCommand. injectMembers fetches the repository from a Provider and
 * delegates to the static injectRepository, which does the write.
 */
package de.torrotia.myhealth.submission.imaging.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionImagingDummyCreateCommand_MembersInjector implements MembersInjector<SubmissionImagingDummyCreateCommand> {
  /**
   * The Provider is stored unresolved, so no repository is fetched until injectMembers runs.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public SubmissionImagingDummyCreateCommand_MembersInjector(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubmissionImagingDummyCreateCommand> create(
      Provider<ImageRepository> repositoryProvider) {
    return new SubmissionImagingDummyCreateCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionImagingDummyCreateCommand instance) {
    // Fetches again on each call, so a second injection overwrites the first value.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand.repository")
  public static void injectRepository(SubmissionImagingDummyCreateCommand instance,
      ImageRepository repository) {
    // Needs a non-private field, and assigns null without any check.
    instance.repository = repository;
  }
}
