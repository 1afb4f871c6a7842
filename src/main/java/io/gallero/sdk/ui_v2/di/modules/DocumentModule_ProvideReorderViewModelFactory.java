/*
 * Creates the reorder screen's ViewModel, which takes only three inputs: the host view model, the
 * scanning flow and the dispatchers, with no arguments Bundle. Each get resolves the three
 * providers and calls provideReorderViewModel, and a null result raises an exception.
 */
package io.gallero.sdk.ui_v2.di.modules;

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
public final class DocumentModule_ProvideReorderViewModelFactory implements Factory<ViewModel> {
  private final DocumentModule module;

  /**
   * The providers are kept unresolved, so each get sees what they return at that moment.
   */
  private final Provider<DocumentScannerHostViewModel> hostViewModelProvider;

  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public DocumentModule_ProvideReorderViewModelFactory(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.hostViewModelProvider = hostViewModelProvider;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ViewModel get() {
    // The three providers are called left to right before the module runs; an exception from one
    // stops the rest.
    return proxyProvideReorderViewModel(module, hostViewModelProvider.get(), documentScanningFlowProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor; no provider is called here.
   */
  public static DocumentModule_ProvideReorderViewModelFactory create(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new DocumentModule_ProvideReorderViewModelFactory(module, hostViewModelProvider, documentScanningFlowProvider, dispatchersProvider);
  }

  public static ViewModel proxyProvideReorderViewModel(DocumentModule instance,
      DocumentScannerHostViewModel documentScannerHostViewModel,
      DocumentScanningFlow documentScanningFlow, IDispatchersProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if provideReorderViewModel returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideReorderViewModel(documentScannerHostViewModel, documentScanningFlow, dispatchers));
  }
}
