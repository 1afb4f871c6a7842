/*
 * Assembles SubmissionTransmissionRepository objects from four dependencies: a datastore manager,
 * a network data provider, an application delegate and a page-code information provider. get()
 * reads each held provider once, in that order, and passes the results to newInstance, which calls
 * the repository constructor with the same ordering. No instance is kept, so each get() builds a
 * new repository. Whether the dependencies are shared is left to the providers passed in.
 */
package de.torrotia.myhealth.submission.transmission.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;
import de.torrotia.myhealth.submission.transmission.data.provider.PageCodeInformationProvider;
import de.torrotia.myhealth.submission.transmission.data.provider.TransmissionNetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmissionTransmissionRepository_Factory implements Factory<SubmissionTransmissionRepository> {
  private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

  // Unlike the other three fields, this name lacks a Provider suffix, but it still holds a
  // Provider of TransmissionNetworkDataProvider and not the data provider itself.
  private final Provider<TransmissionNetworkDataProvider> networkDataProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  private final Provider<PageCodeInformationProvider> pageCodeInformationProvider;

  public SubmissionTransmissionRepository_Factory(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider,
      Provider<TransmissionNetworkDataProvider> networkDataProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<PageCodeInformationProvider> pageCodeInformationProvider) {
    this.datastoreManagerProvider = datastoreManagerProvider;
    this.networkDataProvider = networkDataProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
    this.pageCodeInformationProvider = pageCodeInformationProvider;
  }

  @Override
  public SubmissionTransmissionRepository get() {
    // The four provider lookups run left to right, so the datastore manager is obtained first and
    // the page-code provider last. An exception in one lookup stops the later ones, and no
    // repository is built.
    return newInstance(datastoreManagerProvider.get(), networkDataProvider.get(), applicationDelegateProvider.get(), pageCodeInformationProvider.get());
  }

  public static SubmissionTransmissionRepository_Factory create(
      Provider<SubmissionDatastoreManager> datastoreManagerProvider,
      Provider<TransmissionNetworkDataProvider> networkDataProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<PageCodeInformationProvider> pageCodeInformationProvider) {
    return new SubmissionTransmissionRepository_Factory(datastoreManagerProvider, networkDataProvider, applicationDelegateProvider, pageCodeInformationProvider);
  }

  // Direct construction path for callers that already hold all four dependencies. It bypasses the
  // providers entirely.
  public static SubmissionTransmissionRepository newInstance(
      SubmissionDatastoreManager datastoreManager, TransmissionNetworkDataProvider networkDataProvider,
      ApplicationDelegate applicationDelegate,
      PageCodeInformationProvider pageCodeInformationProvider) {
    return new SubmissionTransmissionRepository(datastoreManager, networkDataProvider, applicationDelegate, pageCodeInformationProvider);
  }
}
