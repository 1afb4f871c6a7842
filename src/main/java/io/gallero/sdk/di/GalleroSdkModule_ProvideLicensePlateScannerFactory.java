/*
 * Supplies a LicensePlateScanner by fetching a SapManager and a BlobManager from their providers
 * and handing both to GalleroSdkModule.provideLicensePlateScanner. Dependencies stay unresolved
 * until get() is called. A null return from the module is rejected with a NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.licenseplate.LicensePlateScanner;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideLicensePlateScannerFactory implements Factory<LicensePlateScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvideLicensePlateScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public LicensePlateScanner get() {
    // The SapManager is fetched first. If that provider throws, the BlobManager is never requested
    // and the module method does not run. No instance is kept, so every call yields whatever the
    // module returns on that run.
    return provideLicensePlateScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideLicensePlateScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvideLicensePlateScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static LicensePlateScanner provideLicensePlateScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Static, so callers can build the scanner without a factory instance. They only need the
    // module and both dependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideLicensePlateScanner(sapManager, blobManager));
  }
}
