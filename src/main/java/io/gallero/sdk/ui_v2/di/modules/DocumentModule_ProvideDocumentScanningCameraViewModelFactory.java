/*
 * Creates the camera screen's ViewModel. It holds the module and seven providers, and each get
 * resolves the host view model, scanning flow, contour detector, quality analyzer, dispatchers, an
 * Android Context and the arguments Bundle, then passes them to the module's
 * provideCameraViewModel. Its inputs match the cropping factory's plus the Context. Construction
 * only stores references, and a null module result raises an exception.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.content.Context;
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
public final class DocumentModule_ProvideDocumentScanningCameraViewModelFactory implements Factory<ViewModel> {
  private final DocumentModule module;

  private final Provider<DocumentScannerHostViewModel> hostViewModelProvider;

  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  /**
   * The Context is the one input added over the cropping factory; it is resolved from its provider
   * on every get and passed on unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Bundle> argumentsBundleProvider;

  public DocumentModule_ProvideDocumentScanningCameraViewModelFactory(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProvider, Provider<Context> contextProvider,
      Provider<Bundle> argumentsBundleProvider) {
    this.module = module;
    this.hostViewModelProvider = hostViewModelProvider;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.documentQualityAnalyzerProvider = documentQualityAnalyzerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
    this.argumentsBundleProvider = argumentsBundleProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are queried left to right in this argument list, so the Context comes sixth
    // and the Bundle last; a throwing provider stops the module call.
    return proxyProvideDocumentScanningCameraViewModel(module, hostViewModelProvider.get(), documentScanningFlowProvider.get(), contourDetectorProvider.get(), documentQualityAnalyzerProvider.get(), dispatchersProvider.get(), contextProvider.get(), argumentsBundleProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is resolved or checked until get.
   */
  public static DocumentModule_ProvideDocumentScanningCameraViewModelFactory create(
      DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProvider, Provider<Context> contextProvider,
      Provider<Bundle> argumentsBundleProvider) {
    return new DocumentModule_ProvideDocumentScanningCameraViewModelFactory(module, hostViewModelProvider, documentScanningFlowProvider, contourDetectorProvider, documentQualityAnalyzerProvider, dispatchersProvider, contextProvider, argumentsBundleProvider);
  }

  /**
   * The module method called here is provideCameraViewModel, and the parameter order below must
   * stay aligned with its parameter order.
   */
  public static ViewModel proxyProvideDocumentScanningCameraViewModel(DocumentModule instance,
      DocumentScannerHostViewModel documentScannerHostViewModel,
      DocumentScanningFlow documentScanningFlow, ContourDetector contourDetector,
      DocumentQualityAnalyzer documentQualityAnalyzer, IDispatchersProvider dispatchers,
      Context context, Bundle args) {
    // A null from provideCameraViewModel throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraViewModel(documentScannerHostViewModel, documentScanningFlow, contourDetector, documentQualityAnalyzer, dispatchers, context, args));
  }
}
