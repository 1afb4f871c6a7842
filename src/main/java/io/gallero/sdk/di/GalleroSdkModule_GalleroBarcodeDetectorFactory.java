/*
 * Supplies GalleroBarcodeDetector instances to Dagger. get() pulls a SapManager from its provider
 * and hands it, with the stored module, to the static provideGalleroBarcodeDetector, which calls
 * the module and null-checks the result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;

import javax.inject.Provider;

/**
 * Builds a GalleroBarcodeDetector whose only dependency is the SapManager, resolved again on every
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_GalleroBarcodeDetectorFactory implements Factory<GalleroBarcodeDetector> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  /**
   * Neither argument is checked here, so a null module or provider only fails once get() runs.
   */
  public GalleroSdkModule_GalleroBarcodeDetectorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public GalleroBarcodeDetector get() {
    return provideGalleroBarcodeDetector(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_GalleroBarcodeDetectorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_GalleroBarcodeDetectorFactory(module, sapManagerProvider);
  }

  public static GalleroBarcodeDetector provideGalleroBarcodeDetector(GalleroSdkModule instance,
      SapManager sapManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields a null detector.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroBarcodeDetector(sapManager));
  }
}
