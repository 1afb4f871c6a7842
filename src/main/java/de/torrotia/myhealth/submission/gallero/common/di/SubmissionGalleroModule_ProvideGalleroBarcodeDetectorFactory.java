/*
 * Adapts the module's barcode-detector method to Dagger's Factory: get() pulls a GalleroSDK from
 * its provider and passes it, with the module, to the static provideGalleroBarcodeDetector. That
 * static method rejects a null result, so a caller never gets back a null detector.
 */
package de.torrotia.myhealth.submission.gallero.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionGalleroModule_ProvideGalleroBarcodeDetectorFactory implements Factory<GalleroBarcodeDetector> {
  private final SubmissionGalleroModule module;

  private final Provider<GalleroSDK> galleroSDKProvider;

  public SubmissionGalleroModule_ProvideGalleroBarcodeDetectorFactory(
      SubmissionGalleroModule module, Provider<GalleroSDK> galleroSDKProvider) {
    this.module = module;
    this.galleroSDKProvider = galleroSDKProvider;
  }

  @Override
  public GalleroBarcodeDetector get() {
    // The SDK provider is asked again on each get(), so whether a new SDK is made depends on the
    // provider passed to create.
    return provideGalleroBarcodeDetector(module, galleroSDKProvider.get());
  }

  public static SubmissionGalleroModule_ProvideGalleroBarcodeDetectorFactory create(
      SubmissionGalleroModule module, Provider<GalleroSDK> galleroSDKProvider) {
    return new SubmissionGalleroModule_ProvideGalleroBarcodeDetectorFactory(module, galleroSDKProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static GalleroBarcodeDetector provideGalleroBarcodeDetector(
      SubmissionGalleroModule instance, GalleroSDK galleroSDK) {
    // The static form lets the component pass an SDK it already holds, as
    // getGalleroBarcodeDetector does.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroBarcodeDetector(galleroSDK));
  }
}
