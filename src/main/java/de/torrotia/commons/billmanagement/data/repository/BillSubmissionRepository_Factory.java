/*
 * Assembles BillSubmissionRepository objects from five dependencies: the submission datastore
 * manager, the Application, two memory-cache providers and the consent network provider. The
 * factory keeps one Provider per dependency, resolves all five inside get, and passes them by
 * position to newInstance, which calls the repository constructor. create only stores the
 * providers, so building this factory triggers no lookups, and any failure in a dependency
 * surfaces at get time.
 */
package de.torrotia.commons.billmanagement.data.repository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.commons.billmanagement.data.provider.BillConsentNetworkProvider;
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheBillSubmissionProvider;
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheLegalProvider;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillSubmissionRepository_Factory implements Factory<BillSubmissionRepository> {
  // The five provider fields are final and set once in the constructor, in the same order that get
  // and newInstance use.
  private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MemoryCacheBillSubmissionProvider> memoryCacheBillSubmissionProvider;

  private final Provider<MemoryCacheLegalProvider> memoryCacheLegalProvider;

  private final Provider<BillConsentNetworkProvider> consentNetworkProvider;

  public BillSubmissionRepository_Factory(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MemoryCacheBillSubmissionProvider> memoryCacheBillSubmissionProvider,
      Provider<MemoryCacheLegalProvider> memoryCacheLegalProvider,
      Provider<BillConsentNetworkProvider> consentNetworkProvider) {
    this.datastoreManagerProvider = datastoreManagerProvider;
    this.applicationProvider = applicationProvider;
    this.memoryCacheBillSubmissionProvider = memoryCacheBillSubmissionProvider;
    this.memoryCacheLegalProvider = memoryCacheLegalProvider;
    this.consentNetworkProvider = consentNetworkProvider;
  }

  @Override
  public BillSubmissionRepository get() {
    // The five values are fetched left to right in argument order, so if one provider throws, the
    // providers after it are never asked and no repository is built.
    return newInstance(datastoreManagerProvider.get(), applicationProvider.get(), memoryCacheBillSubmissionProvider.get(), memoryCacheLegalProvider.get(), consentNetworkProvider.get());
  }

  public static BillSubmissionRepository_Factory create(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider,
      Provider<Application> applicationProvider,
      Provider<MemoryCacheBillSubmissionProvider> memoryCacheBillSubmissionProvider,
      Provider<MemoryCacheLegalProvider> memoryCacheLegalProvider,
      Provider<BillConsentNetworkProvider> consentNetworkProvider) {
    return new BillSubmissionRepository_Factory(datastoreManagerProvider, applicationProvider, memoryCacheBillSubmissionProvider, memoryCacheLegalProvider, consentNetworkProvider);
  }

  // Takes dependencies that are already resolved; no null checks happen here, so whatever is
  // passed goes to the repository constructor as is.
  public static BillSubmissionRepository newInstance(
      SubmissionDatastoreManager datastoreManager, Application application,
      MemoryCacheBillSubmissionProvider memoryCacheBillSubmissionProvider,
      MemoryCacheLegalProvider memoryCacheLegalProvider,
      BillConsentNetworkProvider consentNetworkProvider) {
    return new BillSubmissionRepository(datastoreManager, application, memoryCacheBillSubmissionProvider, memoryCacheLegalProvider, consentNetworkProvider);
  }
}
