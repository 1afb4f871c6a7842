/*
 * Creates the single-scanning ViewModel for Dagger from a BarcodeModule and providers of scanner
 * configuration, native configuration, barcode detector, dispatchers and Context. The factory does
 * no work when built; it holds the providers until get() is called. Then it resolves each provider
 * once, in a fixed order, and hands the values to the static
 * provideSingleScanningUseCaseViewModel. That method calls the module's
 * provideSingleScanningViewModel and checks that the result is not null. The object is returned
 * under the base ViewModel type.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration;
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory implements Factory<ViewModel> {
  /**
   * Module that builds the ViewModel through provideSingleScanningViewModel.
   */
  private final BarcodeModule module;

  private final Provider<BarcodeScannerConfiguration> barcodeScannerConfigurationProvider;

  private final Provider<BarcodeNativeConfiguration> barcodeNativeConfigurationProvider;

  private final Provider<GalleroBarcodeDetector> galleroBarcodeDetectorProvider;

  private final Provider<IDispatchersProvider> dispatchersProviderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps references to the providers without invoking them, so no dependency exists until get()
   * is called.
   */
  public BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory(BarcodeModule module,
      Provider<BarcodeScannerConfiguration> barcodeScannerConfigurationProvider,
      Provider<BarcodeNativeConfiguration> barcodeNativeConfigurationProvider,
      Provider<GalleroBarcodeDetector> galleroBarcodeDetectorProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.barcodeScannerConfigurationProvider = barcodeScannerConfigurationProvider;
    this.barcodeNativeConfigurationProvider = barcodeNativeConfigurationProvider;
    this.galleroBarcodeDetectorProvider = galleroBarcodeDetectorProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewModel get() {
    // Each call pulls fresh values from all five providers; sharing across calls only happens if a
    // binding is scoped. A provider that throws aborts the call before the module is reached.
    return provideSingleScanningUseCaseViewModel(module, barcodeScannerConfigurationProvider.get(), barcodeNativeConfigurationProvider.get(), galleroBarcodeDetectorProvider.get(), dispatchersProviderProvider.get(), contextProvider.get());
  }

  public static BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory create(
      BarcodeModule module,
      Provider<BarcodeScannerConfiguration> barcodeScannerConfigurationProvider,
      Provider<BarcodeNativeConfiguration> barcodeNativeConfigurationProvider,
      Provider<GalleroBarcodeDetector> galleroBarcodeDetectorProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider,
      Provider<Context> contextProvider) {
    return new BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory(module, barcodeScannerConfigurationProvider, barcodeNativeConfigurationProvider, galleroBarcodeDetectorProvider, dispatchersProviderProvider, contextProvider);
  }

  /**
   * Static variant taking resolved values directly, for callers that do not hold providers.
   */
  public static ViewModel provideSingleScanningUseCaseViewModel(BarcodeModule instance,
      BarcodeScannerConfiguration barcodeScannerConfiguration,
      BarcodeNativeConfiguration barcodeNativeConfiguration,
      GalleroBarcodeDetector galleroBarcodeDetector, IDispatchersProvider dispatchersProvider,
      Context context) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // ViewModel in the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleScanningViewModel(barcodeScannerConfiguration, barcodeNativeConfiguration, galleroBarcodeDetector, dispatchersProvider, context));
  }
}
