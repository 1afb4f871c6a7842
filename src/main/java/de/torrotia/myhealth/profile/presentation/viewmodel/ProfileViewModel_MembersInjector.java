/*
 * Sets the foundation and applicationDelegate fields of a ProfileViewModel. injectMembers takes
 * one value from each stored Provider and passes it to the matching static setter. A component
 * holding the values can call those setters directly, as the profile component does, without
 * building this class.
 */
package de.torrotia.myhealth.profile.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  // Only stores the two Providers; nothing is fetched or null-checked until injectMembers runs.
  public ProfileViewModel_MembersInjector(Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.foundationProvider = foundationProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new ProfileViewModel_MembersInjector(foundationProvider, applicationDelegateProvider);
  }

  @InjectedFieldSignature("de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel.foundation")
  public static void injectFoundation(ProfileViewModel instance, HukFoundation foundation) {
    // A plain field write: null is accepted, and a repeated call replaces the previous object.
    instance.foundation = foundation;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel.applicationDelegate")
  public static void injectApplicationDelegate(ProfileViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The foundation is set before the delegate. If the foundation Provider throws, the view model
    // is left with neither field set.
    injectFoundation(instance, foundationProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }
}
