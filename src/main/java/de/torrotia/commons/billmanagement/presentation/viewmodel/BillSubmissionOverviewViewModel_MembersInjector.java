/*
 * Fills two fields of an existing BillSubmissionOverviewViewModel: the bill submission repository
 * and the submission datastore manager. injectMembers resolves both providers and writes them
 * through the static setters, repository first and datastore manager second. Nothing is cached in
 * the injector, so each injection asks the providers again, and either setter can be used on its
 * own to set one field.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.commons.billmanagement.data.repository.BillSubmissionRepository;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillSubmissionOverviewViewModel_MembersInjector implements MembersInjector<BillSubmissionOverviewViewModel> {
  private final Provider<BillSubmissionRepository> billSubmissionRepositoryProvider;

  private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

  public BillSubmissionOverviewViewModel_MembersInjector(
      Provider<BillSubmissionRepository> billSubmissionRepositoryProvider,
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    this.billSubmissionRepositoryProvider = billSubmissionRepositoryProvider;
    this.datastoreManagerProvider = datastoreManagerProvider;
  }

  public static MembersInjector<BillSubmissionOverviewViewModel> create(
      Provider<BillSubmissionRepository> billSubmissionRepositoryProvider,
      Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
    return new BillSubmissionOverviewViewModel_MembersInjector(billSubmissionRepositoryProvider, datastoreManagerProvider);
  }

  @Override
  public void injectMembers(BillSubmissionOverviewViewModel instance) {
    // If the repository provider throws, the datastore manager is never fetched and this call sets
    // neither field; if the second provider throws, only the repository has been written.
    injectBillSubmissionRepository(instance, billSubmissionRepositoryProvider.get());
    injectDatastoreManager(instance, datastoreManagerProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel.billSubmissionRepository")
  public static void injectBillSubmissionRepository(
      BillSubmissionOverviewViewModel instance,
      BillSubmissionRepository billSubmissionRepository) {
    // Assigns without validation; a null argument is stored as is.
    instance.billSubmissionRepository = billSubmissionRepository;
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel.datastoreManager")
  public static void injectDatastoreManager(BillSubmissionOverviewViewModel instance,
      SubmissionDatastoreManager datastoreManager) {
    instance.datastoreManager = datastoreManager;
  }
}
