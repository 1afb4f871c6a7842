/*
 * Builds PageCodeInformationProvider objects for Dagger: get() pulls a GalleroBarcodeDetector from
 * the held provider and passes it to newInstance, which calls the constructor.
 */
package de.torrotia.myhealth.submission.transmission.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;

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
public final class PageCodeInformationProvider_Factory implements Factory<PageCodeInformationProvider> {
  // Queried once per get() call, so whether the detector is shared or fresh depends on that
  // provider and not on this factory.
  private final Provider<GalleroBarcodeDetector> barcodeDetectorProvider;

  public PageCodeInformationProvider_Factory(
      Provider<GalleroBarcodeDetector> barcodeDetectorProvider) {
    this.barcodeDetectorProvider = barcodeDetectorProvider;
  }

  @Override
  public PageCodeInformationProvider get() {
    return newInstance(barcodeDetectorProvider.get());
  }

  public static PageCodeInformationProvider_Factory create(
      Provider<GalleroBarcodeDetector> barcodeDetectorProvider) {
    return new PageCodeInformationProvider_Factory(barcodeDetectorProvider);
  }

  // Static path for callers that already hold a detector. get() also goes through here, so every
  // call builds a new PageCodeInformationProvider.
  public static PageCodeInformationProvider newInstance(
      GalleroBarcodeDetector barcodeDetector) {
    return new PageCodeInformationProvider(barcodeDetector);
  }
}
