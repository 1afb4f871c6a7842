/*
 * Creates the acknowledgement screen's ViewModel. It stores the module and four providers, and
 * each get resolves the host view model, the scanning flow, the dispatchers and the arguments
 * Bundle, then hands them to the module's provideAcknowledgementViewModel. Nothing is resolved at
 * construction, and a null from the module raises an exception.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class DocumentModule_ProvideAcknowledgementViewModelFactory implements Factory<ViewModel> {
  private final DocumentModule module;

  /**
   * The host view model, flow and Bundle come from separate providers, so each get reads whatever
   * they return at that time rather than values fixed when the factory was built.
   */
  private final Provider<DocumentScannerHostViewModel> hostViewModelProvider;

  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<Bundle> argumentsBundleProvider;

  public DocumentModule_ProvideAcknowledgementViewModelFactory(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<Bundle> argumentsBundleProvider) {
    this.module = module;
    this.hostViewModelProvider = hostViewModelProvider;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.argumentsBundleProvider = argumentsBundleProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are called left to right in argument order; an exception from one stops the
    // remaining providers and the module call.
    return proxyProvideAcknowledgementViewModel(module, hostViewModelProvider.get(), documentScanningFlowProvider.get(), dispatchersProvider.get(), argumentsBundleProvider.get());
  }

  public static DocumentModule_ProvideAcknowledgementViewModelFactory create(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<Bundle> argumentsBundleProvider) {
    return new DocumentModule_ProvideAcknowledgementViewModelFactory(module, hostViewModelProvider, documentScanningFlowProvider, dispatchersProvider, argumentsBundleProvider);
  }

  /**
   * Takes resolved values directly, bypassing the providers; the Bundle reaches the module as
   * args.
   */
  public static ViewModel proxyProvideAcknowledgementViewModel(DocumentModule instance,
      DocumentScannerHostViewModel documentScannerHostViewModel,
      DocumentScanningFlow documentScanningFlow, IDispatchersProvider dispatchers, Bundle args) {
    // checkNotNullFromProvides throws NullPointerException if provideAcknowledgementViewModel
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAcknowledgementViewModel(documentScannerHostViewModel, documentScanningFlow, dispatchers, args));
  }
}
