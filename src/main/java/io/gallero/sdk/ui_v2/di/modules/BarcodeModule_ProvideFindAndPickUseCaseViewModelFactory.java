/*
 * Builds the find-and-pick ViewModel for Dagger from a BarcodeModule and five injected providers.
 * The constructor and create only store the providers, so nothing is resolved until get() runs.
 * Each get() pulls one value from every provider, in the parameter order of
 * provideFindAndPickUseCaseViewModel, and hands them over. That static method asks the module's
 * provideFindAndPickViewModel to construct the object and rejects a null result. The object is
 * exposed only as the base ViewModel type.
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
public final class BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory implements Factory<ViewModel> {
  /**
   * Module whose provideFindAndPickViewModel does the real construction; kept for the factory's
   * whole lifetime.
   */
  private final BarcodeModule module;

  private final Provider<BarcodeScannerConfiguration> barcodeScannerConfigurationProvider;

  private final Provider<BarcodeNativeConfiguration> barcodeNativeConfigurationProvider;

  private final Provider<GalleroBarcodeDetector> galleroBarcodeDetectorProvider;

  private final Provider<IDispatchersProvider> dispatchersProviderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory builds no dependency
   * yet.
   */
  public BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory(BarcodeModule module,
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
    // Every provider is queried on each get(); whether it returns a new or a shared object depends
    // on how that binding is scoped. If any provider throws, no ViewModel is built.
    return provideFindAndPickUseCaseViewModel(module, barcodeScannerConfigurationProvider.get(), barcodeNativeConfigurationProvider.get(), galleroBarcodeDetectorProvider.get(), dispatchersProviderProvider.get(), contextProvider.get());
  }

  public static BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory create(BarcodeModule module,
      Provider<BarcodeScannerConfiguration> barcodeScannerConfigurationProvider,
      Provider<BarcodeNativeConfiguration> barcodeNativeConfigurationProvider,
      Provider<GalleroBarcodeDetector> galleroBarcodeDetectorProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider,
      Provider<Context> contextProvider) {
    return new BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory(module, barcodeScannerConfigurationProvider, barcodeNativeConfigurationProvider, galleroBarcodeDetectorProvider, dispatchersProviderProvider, contextProvider);
  }

  /**
   * Static so a caller that already holds resolved values can build the ViewModel without going
   * through providers.
   */
  public static ViewModel provideFindAndPickUseCaseViewModel(BarcodeModule instance,
      BarcodeScannerConfiguration barcodeScannerConfiguration,
      BarcodeNativeConfiguration barcodeNativeConfiguration,
      GalleroBarcodeDetector galleroBarcodeDetector, IDispatchersProvider dispatchersProvider,
      Context context) {
    // A null from the module raises NullPointerException here instead of entering the graph as
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFindAndPickViewModel(barcodeScannerConfiguration, barcodeNativeConfiguration, galleroBarcodeDetector, dispatchersProvider, context));
  }
}
