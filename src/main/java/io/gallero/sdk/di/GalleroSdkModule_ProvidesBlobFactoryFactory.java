/*
 * Supplies a BlobFactory built from a BlobStoreStrategy, a BlobsStorage and the Android
 * AssetManager, handed to GalleroSdkModule.provideBlobFactory. The three providers are stored by
 * the constructor and resolved only inside get(), in parameter order. The static helper calls the
 * module and throws NullPointerException if it returns null.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesBlobFactoryFactory implements Factory<BlobFactory> {
  private final GalleroSdkModule module;

  private final Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  private final Provider<BlobsStorage> blobsStorageProvider;

  /**
   * The AssetManager arrives through the graph like the other dependencies, and is fetched only
   * when a factory is built.
   */
  private final Provider<AssetManager> assetManagerProvider;

  public GalleroSdkModule_ProvidesBlobFactoryFactory(GalleroSdkModule module,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<BlobsStorage> blobsStorageProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.blobsStorageProvider = blobsStorageProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public BlobFactory get() {
    // Fetch order is blob store strategy, blobs storage, asset manager. If a provider throws, the
    // rest are skipped and the module is not called. Each call builds afresh, with no reuse of an
    // earlier BlobFactory.
    return provideBlobFactory(module, blobStoreStrategyProvider.get(), blobsStorageProvider.get(), assetManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobFactoryFactory create(GalleroSdkModule module,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<BlobsStorage> blobsStorageProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new GalleroSdkModule_ProvidesBlobFactoryFactory(module, blobStoreStrategyProvider, blobsStorageProvider, assetManagerProvider);
  }

  public static BlobFactory provideBlobFactory(GalleroSdkModule instance,
      BlobStoreStrategy blobStoreStrategy, BlobsStorage blobsStorage, AssetManager assetManager) {
    // The argument order follows the module method's parameters. A null result fails here at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideBlobFactory(blobStoreStrategy, blobsStorage, assetManager));
  }
}
