/*
 * Fills the applicationDelegate field of an existing SettingViewModel for Dagger. injectMembers
 * takes an ApplicationDelegate from the stored provider and passes it to
 * injectApplicationDelegate, which assigns the field directly.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public SettingViewModel_MembersInjector(
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new SettingViewModel_MembersInjector(applicationDelegateProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // The provider is asked on every injection, so whether view models share one delegate depends
    // on that provider, not on this class.
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  /**
   * Static entry so that a component holding a delegate can set the field without creating this
   * injector.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel.applicationDelegate")
  public static void injectApplicationDelegate(SettingViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
