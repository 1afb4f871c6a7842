/*
 * Sets the datastoreManager field on an existing BillDocumentViewModel from a
 * SubmissionDatastoreManager provider. create stores the provider and injectMembers resolves it at
 * injection time. The static injectDatastoreManager performs the plain field assignment and can be
 * used on its own with any manager instance.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel;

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
public final class BillDocumentViewModel_MembersInjector implements MembersInjector<BillDocumentViewModel> {
  private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

  public BillDocumentViewModel_MembersInjector(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    this.datastoreManagerProvider = datastoreManagerProvider;
  }

  public static MembersInjector<BillDocumentViewModel> create(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    return new BillDocumentViewModel_MembersInjector(datastoreManagerProvider);
  }

  @Override
  public void injectMembers(BillDocumentViewModel instance) {
    // The provider is consulted on every injection, not once when the injector is created.
    injectDatastoreManager(instance, datastoreManagerProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillDocumentViewModel.datastoreManager")
  public static void injectDatastoreManager(BillDocumentViewModel instance,
      SubmissionDatastoreManager datastoreManager) {
    // Overwrites any earlier value; passing null clears the field.
    instance.datastoreManager = datastoreManager;
  }
}
