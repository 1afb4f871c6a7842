/*
 * Creates the cropping screen's ViewModel on demand. It keeps the module and six providers, and on
 * each get resolves the host view model, scanning flow, contour detector, quality analyzer,
 * dispatchers and arguments Bundle before passing them to the module's provideCroppingViewModel.
 * Construction only stores references, so dependencies are resolved per get call, and a null
 * result from the module raises an exception.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.process.DocumentQualityAnalyzer;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow;
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link androidx.lifecycle.ViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentModule_ProvideCroppingViewModelFactory implements Factory<ViewModel> {
  private final DocumentModule module;

  private final Provider<DocumentScannerHostViewModel> hostViewModelProvider;

  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  /**
   * The contour detector and quality analyzer are resolved together with the host state on every
   * get; this factory keeps none of them between calls.
   */
  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<Bundle> argumentsBundleProvider;

  public DocumentModule_ProvideCroppingViewModelFactory(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<Bundle> argumentsBundleProvider) {
    this.module = module;
    this.hostViewModelProvider = hostViewModelProvider;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.documentQualityAnalyzerProvider = documentQualityAnalyzerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.argumentsBundleProvider = argumentsBundleProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the providers run in field order ending with
    // argumentsBundleProvider; an exception from any one prevents the module call.
    return proxyProvideCroppingViewModel(module, hostViewModelProvider.get(), documentScanningFlowProvider.get(), contourDetectorProvider.get(), documentQualityAnalyzerProvider.get(), dispatchersProvider.get(), argumentsBundleProvider.get());
  }

  /**
   * Static alternative to the constructor; it performs no null checks on the module or providers,
   * so a null provider only fails when get calls it.
   */
  public static DocumentModule_ProvideCroppingViewModelFactory create(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<Bundle> argumentsBundleProvider) {
    return new DocumentModule_ProvideCroppingViewModelFactory(module, hostViewModelProvider, documentScanningFlowProvider, contourDetectorProvider, documentQualityAnalyzerProvider, dispatchersProvider, argumentsBundleProvider);
  }

  /**
   * Lets a caller supply already resolved values directly; the parameter order matches the order
   * passed to provideCroppingViewModel.
   */
  public static ViewModel proxyProvideCroppingViewModel(DocumentModule instance,
      DocumentScannerHostViewModel documentScannerHostViewModel,
      DocumentScanningFlow documentScanningFlow, ContourDetector contourDetector,
      DocumentQualityAnalyzer documentQualityAnalyzer, IDispatchersProvider dispatchers,
      Bundle args) {
    // NullPointerException is thrown if provideCroppingViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCroppingViewModel(documentScannerHostViewModel, documentScanningFlow, contourDetector, documentQualityAnalyzer, dispatchers, args));
  }
}
