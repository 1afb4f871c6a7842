/*
 * Fills the settingsRepository and applicationDelegate fields of an existing
 * SubmissionSettingsViewModel. The injector holds one Provider for each. injectMembers fetches a
 * value from both and passes them to the two static setters, which the component also calls
 * directly with its own values. The setters only assign fields, so the ViewModel must already
 * exist and its fields must be visible from this package.
 */
package de.torrotia.myhealth.submission.settings.presentation.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.settings.data.repository.SubmissionSettingsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionSettingsViewModel_MembersInjector implements MembersInjector<SubmissionSettingsViewModel> {
  private final Provider<SubmissionSettingsRepository> settingsRepositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public SubmissionSettingsViewModel_MembersInjector(
      Provider<SubmissionSettingsRepository> settingsRepositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<SubmissionSettingsViewModel> create(
      Provider<SubmissionSettingsRepository> settingsRepositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new SubmissionSettingsViewModel_MembersInjector(settingsRepositoryProvider, applicationDelegateProvider);
  }

  @Override
  public void injectMembers(SubmissionSettingsViewModel instance) {
    // The repository is assigned before the delegate. If fetching the repository throws, the
    // delegate field stays unchanged.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel.settingsRepository")
  public static void injectSettingsRepository(SubmissionSettingsViewModel instance,
      SubmissionSettingsRepository settingsRepository) {
    // Writes the field directly and replaces any earlier repository, so injecting the same
    // ViewModel twice leaves the second value.
    instance.settingsRepository = settingsRepository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel.applicationDelegate")
  public static void injectApplicationDelegate(SubmissionSettingsViewModel instance,
      ApplicationDelegate applicationDelegate) {
    // Stores the passed delegate reference as is. With the component, every ViewModel gets the one
    // delegate given to its builder.
    instance.applicationDelegate = applicationDelegate;
  }
}
