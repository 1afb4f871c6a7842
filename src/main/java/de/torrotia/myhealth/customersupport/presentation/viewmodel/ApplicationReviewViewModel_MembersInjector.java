/*
 * Injects the SharedPreferences field of an ApplicationReviewViewModel, using a Provider passed to
 * the constructor or to create. Each injectMembers call asks the provider for one value and
 * forwards it to the static injectSharedPreferences, which performs the assignment.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.customersupport.common.di.ApplicationReviewSharedPreferences;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplicationReviewViewModel_MembersInjector implements MembersInjector<ApplicationReviewViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationReviewViewModel_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ApplicationReviewViewModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationReviewViewModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ApplicationReviewViewModel instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * The ApplicationReviewSharedPreferences qualifier ties this field to the SharedPreferences
   * binding carrying that qualifier rather than to an unqualified one.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel.sharedPreferences")
  @ApplicationReviewSharedPreferences
  public static void injectSharedPreferences(ApplicationReviewViewModel instance,
      SharedPreferences sharedPreferences) {
    // No null check: whatever the provider returns is stored as is.
    instance.sharedPreferences = sharedPreferences;
  }
}
