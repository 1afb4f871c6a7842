/*
 * Fills the repository field of an existing SubmissionSettingsCommand. The injector holds a
 * Provider of SubmissionSettingsRepository, and injectMembers fetches one value from it and hands
 * it to the static injectRepository. The component calls injectRepository directly with its own
 * repository instead of going through injectMembers.
 */
package de.torrotia.myhealth.submission.settings.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.settings.data.repository.SubmissionSettingsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionSettingsCommand_MembersInjector implements MembersInjector<SubmissionSettingsCommand> {
  private final Provider<SubmissionSettingsRepository> repositoryProvider;

  public SubmissionSettingsCommand_MembersInjector(
      Provider<SubmissionSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubmissionSettingsCommand> create(
      Provider<SubmissionSettingsRepository> repositoryProvider) {
    return new SubmissionSettingsCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionSettingsCommand instance) {
    // A new value is fetched for each injected instance, so two commands get separate repositories
    // if the Provider builds new ones.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand.repository")
  public static void injectRepository(SubmissionSettingsCommand instance,
      SubmissionSettingsRepository repository) {
    // The value is assigned straight to the field, which must be visible from this package, and
    // any value already there is overwritten.
    instance.repository = repository;
  }
}
