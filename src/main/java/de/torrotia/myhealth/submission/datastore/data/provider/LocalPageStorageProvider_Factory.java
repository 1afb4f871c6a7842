/*
 * Builds LocalPageStorageProvider objects from an InternalStorageManager. The factory keeps only
 * the Provider, and get resolves it on every call, so whether the manager is shared or new depends
 * on how that Provider is bound; each get returns a new storage provider.
 */
package de.torrotia.myhealth.submission.datastore.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPageStorageProvider_Factory implements Factory<LocalPageStorageProvider> {
  private final Provider<InternalStorageManager> internalStorageManagerProvider;

  public LocalPageStorageProvider_Factory(
      Provider<InternalStorageManager> internalStorageManagerProvider) {
    this.internalStorageManagerProvider = internalStorageManagerProvider;
  }

  @Override
  public LocalPageStorageProvider get() {
    return newInstance(internalStorageManagerProvider.get());
  }

  public static LocalPageStorageProvider_Factory create(
      Provider<InternalStorageManager> internalStorageManagerProvider) {
    return new LocalPageStorageProvider_Factory(internalStorageManagerProvider);
  }

  /**
   * Static path for a caller that already holds the manager; it skips the Provider and just calls
   * the constructor, adding no checks.
   */
  public static LocalPageStorageProvider newInstance(
      InternalStorageManager internalStorageManager) {
    return new LocalPageStorageProvider(internalStorageManager);
  }
}
