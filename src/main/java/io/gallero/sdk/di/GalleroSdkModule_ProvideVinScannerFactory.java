/*
 * Supplies a VinScanner by passing a SapManager to GalleroSdkModule.provideVinScanner. The manager
 * is fetched from its provider on each get(), and a null scanner is rejected with a
 * NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.vin.VinScanner;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideVinScannerFactory implements Factory<VinScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvideVinScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public VinScanner get() {
    // The SapManager is fetched anew on every call, and the module method runs each time; no
    // scanner is kept.
    return provideVinScanner(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideVinScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvideVinScannerFactory(module, sapManagerProvider);
  }

  public static VinScanner provideVinScanner(GalleroSdkModule instance, SapManager sapManager) {
    // Static path for callers that already hold the module and a resolved SapManager.
    return Preconditions.checkNotNullFromProvides(instance.provideVinScanner(sapManager));
  }
}
