/*
 * Injects the Application and a SubmissionDatastoreManager into the matching fields of an existing
 * SubmissionListViewModel. injectMembers fetches each value from its stored provider at call time
 * and assigns it through a static setter, application before datastore manager. The setters do no
 * checking and can be called separately on any instance.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmissionListViewModel_MembersInjector implements MembersInjector<SubmissionListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

  public SubmissionListViewModel_MembersInjector(Provider<Application> applicationProvider,
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.datastoreManagerProvider = datastoreManagerProvider;
  }

  public static MembersInjector<SubmissionListViewModel> create(
      Provider<Application> applicationProvider,
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    return new SubmissionListViewModel_MembersInjector(applicationProvider, datastoreManagerProvider);
  }

  @Override
  public void injectMembers(SubmissionListViewModel instance) {
    // An exception from the application provider stops injection before the datastore manager is
    // requested; an exception from the second provider leaves application set.
    injectApplication(instance, applicationProvider.get());
    injectDatastoreManager(instance, datastoreManagerProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel.application")
  public static void injectApplication(SubmissionListViewModel instance, Application application) {
    // Assigns the field directly, replacing any earlier value.
    instance.application = application;
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel.datastoreManager")
  public static void injectDatastoreManager(SubmissionListViewModel instance,
      SubmissionDatastoreManager datastoreManager) {
    instance.datastoreManager = datastoreManager;
  }
}
