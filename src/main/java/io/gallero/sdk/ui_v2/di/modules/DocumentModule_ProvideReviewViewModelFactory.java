/*
 * Dagger factory that builds the review screen's ViewModel by calling provideReviewViewModel on a
 * DocumentModule instance. The component creates it through create, passing one Provider per
 * dependency. Each get() pulls a fresh value from all five Providers and hands them to the static
 * proxy, which calls the module and rejects a null result. Nothing is cached in this class, so
 * whether repeated get() calls share a ViewModel depends only on the module method and on how the
 * component scopes this binding.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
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
public final class DocumentModule_ProvideReviewViewModelFactory implements Factory<ViewModel> {
  /**
   * The module whose provideReviewViewModel does the real construction; it is kept so every get()
   * can call it again.
   */
  private final DocumentModule module;

  /**
   * The Providers are stored unresolved and only queried inside get(), so a dependency is looked
   * up when a ViewModel is requested, not when the component wires this factory.
   */
  private final Provider<DocumentScannerHostViewModel> hostViewModelProvider;

  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  private final Provider<Bundle> argumentsProvider;

  public DocumentModule_ProvideReviewViewModelFactory(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.hostViewModelProvider = hostViewModelProvider;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments go in the proxy's parameter order: host view model, flow, dispatchers, file
    // processor, arguments. The five types all differ, so swapping two would fail to compile
    // rather than pass the wrong object.
    return proxyProvideReviewViewModel(module, hostViewModelProvider.get(), documentScanningFlowProvider.get(), dispatchersProvider.get(), fileIOProcessorProvider.get(), argumentsProvider.get());
  }

  public static DocumentModule_ProvideReviewViewModelFactory create(DocumentModule module,
      Provider<DocumentScannerHostViewModel> hostViewModelProvider,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider, Provider<Bundle> argumentsProvider) {
    return new DocumentModule_ProvideReviewViewModelFactory(module, hostViewModelProvider, documentScanningFlowProvider, dispatchersProvider, fileIOProcessorProvider, argumentsProvider);
  }

  /**
   * Static, so component code that already holds the dependencies can call the module without a
   * factory instance. checkNotNullFromProvides throws when the module returns null, so the failure
   * shows up here instead of later in a screen.
   */
  public static ViewModel proxyProvideReviewViewModel(DocumentModule instance,
      DocumentScannerHostViewModel documentScannerHostViewModel,
      DocumentScanningFlow documentScanningFlow, IDispatchersProvider dispatchers,
      FileIOProcessor fileIOProcessor, Bundle arguments) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewViewModel(documentScannerHostViewModel, documentScanningFlow, dispatchers, fileIOProcessor, arguments));
  }
}
