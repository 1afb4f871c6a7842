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
  private GalleroSdkModule module;

  private Provider<SapManager> sapManagerProvider;

  @Override
  public GalleroBarcodeDetector get() {
    return provideGalleroBarcodeDetector(module, sapManagerProvider.get());
  }

  /**
   * Usable directly when a SapManager is already held, bypassing the provider.
   */
  public static GalleroBarcodeDetector provideGalleroBarcodeDetector(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroBarcodeDetector(sapManager));
  }
}
