/*
 * Builds LocalSubmissionRepository objects from three data sources: the current
 * LocalSubmissionStorageProvider, the LegacySubmissionStorageProvider and a
 * SharedPreferencesDataProvider. The factories shown for those three types each return a new
 * object per get, so unless the Providers passed in here are scoped, every repository gets its own
 * set. get resolves the Providers in constructor order, and newInstance forwards them unchanged.
 */
package de.torrotia.myhealth.submission.datastore.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.datastore.data.legacy.provider.LegacySubmissionStorageProvider;
import de.torrotia.myhealth.submission.datastore.data.provider.LocalSubmissionStorageProvider;
import de.torrotia.myhealth.submission.datastore.data.provider.SharedPreferencesDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalSubmissionRepository_Factory implements Factory<LocalSubmissionRepository> {
  /**
   * Field names differ from the type names: storageProvider supplies the current storage provider,
   * legacyStorageProvider the legacy one, and preferencesDataProvider the preferences wrapper.
   */
  private final Provider<LocalSubmissionStorageProvider> storageProvider;

  private final Provider<LegacySubmissionStorageProvider> legacyStorageProvider;

  private final Provider<SharedPreferencesDataProvider> preferencesDataProvider;

  public LocalSubmissionRepository_Factory(
      Provider<LocalSubmissionStorageProvider> storageProvider,
      Provider<LegacySubmissionStorageProvider> legacyStorageProvider,
      Provider<SharedPreferencesDataProvider> preferencesDataProvider) {
    this.storageProvider = storageProvider;
    this.legacyStorageProvider = legacyStorageProvider;
    this.preferencesDataProvider = preferencesDataProvider;
  }

  @Override
  public LocalSubmissionRepository get() {
    return newInstance(storageProvider.get(), legacyStorageProvider.get(), preferencesDataProvider.get());
  }

  public static LocalSubmissionRepository_Factory create(
      Provider<LocalSubmissionStorageProvider> storageProvider,
      Provider<LegacySubmissionStorageProvider> legacyStorageProvider,
      Provider<SharedPreferencesDataProvider> preferencesDataProvider) {
    return new LocalSubmissionRepository_Factory(storageProvider, legacyStorageProvider, preferencesDataProvider);
  }

  /**
   * Static construction path for callers holding all three collaborators. It adds no checks, so
   * null arguments go straight into the repository constructor.
   */
  public static LocalSubmissionRepository newInstance(
      LocalSubmissionStorageProvider storageProvider,
      LegacySubmissionStorageProvider legacyStorageProvider,
      SharedPreferencesDataProvider preferencesDataProvider) {
    return new LocalSubmissionRepository(storageProvider, legacyStorageProvider, preferencesDataProvider);
  }
}
