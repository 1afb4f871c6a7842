/*
 * Sets the repository field of an already constructed SubmissionImagingClearCommand to an
 * ImageRepository taken from a Provider. The command must exist before injectMembers is called,
 * since nothing here creates it.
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
public final class SubmissionImagingClearCommand_MembersInjector implements MembersInjector<SubmissionImagingClearCommand> {
  private final Provider<ImageRepository> repositoryProvider;

  public SubmissionImagingClearCommand_MembersInjector(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubmissionImagingClearCommand> create(
      Provider<ImageRepository> repositoryProvider) {
    return new SubmissionImagingClearCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionImagingClearCommand instance) {
    // The Provider is asked afresh on every call, so injecting the same command twice overwrites
    // the field with whatever the second call returns.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand.repository")
  public static void injectRepository(SubmissionImagingClearCommand instance,
      ImageRepository repository) {
    // A plain field write, which compiles only because the field is not private. A null repository
    // is stored as is.
    instance.repository = repository;
  }
}
