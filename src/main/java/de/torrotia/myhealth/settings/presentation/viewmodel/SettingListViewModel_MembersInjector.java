/*
 * Fills the applicationDelegate and imprintRepository fields of an existing SettingListViewModel
 * for Dagger. Two providers are stored at construction. injectMembers resolves each one and passes
 * the value to the matching static inject method, which writes the field directly. A component
 * that already holds the values can also call the static methods on their own.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.settings.data.repository.ImprintRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingListViewModel_MembersInjector implements MembersInjector<SettingListViewModel> {
  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  private final Provider<ImprintRepository> imprintRepositoryProvider;

  public SettingListViewModel_MembersInjector(
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<ImprintRepository> imprintRepositoryProvider) {
    this.applicationDelegateProvider = applicationDelegateProvider;
    this.imprintRepositoryProvider = imprintRepositoryProvider;
  }

  public static MembersInjector<SettingListViewModel> create(
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<ImprintRepository> imprintRepositoryProvider) {
    return new SettingListViewModel_MembersInjector(applicationDelegateProvider, imprintRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingListViewModel instance) {
    // The delegate is assigned before the repository, so if the repository provider throws, the
    // instance is left with only the delegate set.
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
    injectImprintRepository(instance, imprintRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel.applicationDelegate")
  public static void injectApplicationDelegate(SettingListViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }

  /**
   * The field is written without checks, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel.imprintRepository")
  public static void injectImprintRepository(SettingListViewModel instance,
      ImprintRepository imprintRepository) {
    instance.imprintRepository = imprintRepository;
  }
}
