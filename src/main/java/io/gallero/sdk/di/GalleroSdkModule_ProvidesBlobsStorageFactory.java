/*
 * Supplies a BlobsStorage built by GalleroSdkModule.provideBlobsStorage from a SharedPreferences
 * instance. The constructor keeps the module and the preferences provider. get() resolves the
 * preferences and calls the static provideBlobsStorage, which throws rather than returning null.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.connectivity.BlobsStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesBlobsStorageFactory implements Factory<BlobsStorage> {
  private final GalleroSdkModule module;

  /**
   * Queried on each get(), not at construction, so the preferences are looked up only when a
   * BlobsStorage is requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleroSdkModule_ProvidesBlobsStorageFactory(GalleroSdkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BlobsStorage get() {
    return provideBlobsStorage(module, sharedPreferencesProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobsStorageFactory create(GalleroSdkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleroSdkModule_ProvidesBlobsStorageFactory(module, sharedPreferencesProvider);
  }

  public static BlobsStorage provideBlobsStorage(GalleroSdkModule instance,
      SharedPreferences sharedPreferences) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBlobsStorage(sharedPreferences));
  }
}
