/*
 * Fills the imageRepository field of an existing SubmissionImagingDocumentImportCommand with an
 * ImageRepository from a Provider. Callers either construct the command first and hand it to
 * injectMembers, or call the static setter directly when they already have a repository.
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
public final class SubmissionImagingDocumentImportCommand_MembersInjector implements MembersInjector<SubmissionImagingDocumentImportCommand> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public SubmissionImagingDocumentImportCommand_MembersInjector(
      Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  public static MembersInjector<SubmissionImagingDocumentImportCommand> create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new SubmissionImagingDocumentImportCommand_MembersInjector(imageRepositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionImagingDocumentImportCommand instance) {
    // Makes one Provider call per injection, so repeated calls replace the field rather than keep
    // the first repository.
    injectImageRepository(instance, imageRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDocumentImportCommand.imageRepository")
  public static void injectImageRepository(SubmissionImagingDocumentImportCommand instance,
      ImageRepository imageRepository) {
    // A direct assignment with no null check, which requires the field to be visible from this
    // package.
    instance.imageRepository = imageRepository;
  }
}
