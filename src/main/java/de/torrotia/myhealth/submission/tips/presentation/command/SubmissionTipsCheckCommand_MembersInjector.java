/*
 * Fills the repository field of an already constructed SubmissionTipsCheckCommand. injectMembers
 * resolves one TipsRepository from the provider per call and hands it to the static
 * injectRepository. The tips component also calls that static method directly, with a repository
 * it built itself.
 */
package de.torrotia.myhealth.submission.tips.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.tips.data.repository.TipsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionTipsCheckCommand_MembersInjector implements MembersInjector<SubmissionTipsCheckCommand> {
  private final Provider<TipsRepository> repositoryProvider;

  public SubmissionTipsCheckCommand_MembersInjector(
      Provider<TipsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubmissionTipsCheckCommand> create(
      Provider<TipsRepository> repositoryProvider) {
    return new SubmissionTipsCheckCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionTipsCheckCommand instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field without checks, so the repository field must be visible from this package,
   * and a null argument leaves the field null.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsCheckCommand.repository")
  public static void injectRepository(SubmissionTipsCheckCommand instance,
      TipsRepository repository) {
    instance.repository = repository;
  }
}
