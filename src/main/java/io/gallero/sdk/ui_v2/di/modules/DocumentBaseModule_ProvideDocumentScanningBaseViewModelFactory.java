/*
 * Builds the document scanning host ViewModel on demand. It holds the module plus seven providers,
 * and on each get it pulls one value from every provider and passes them all to the module's
 * provideDocumentScannerHostViewModel. The constructor and the static create method only store
 * references, so no dependency is resolved until get runs. The result is typed as the plain
 * ViewModel base class, and a null from the module is turned into an exception.
 */
package io.gallero.sdk.ui_v2.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.DocumentApi;
import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.PageFileStorage;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration;
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link androidx.lifecycle.ViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory implements Factory<ViewModel> {
  /**
   * This module's provideDocumentScannerHostViewModel builds the view model; it is never called
   * before get.
   */
  private final DocumentBaseModule module;

  /**
   * The providers are stored unresolved, so each get receives whatever instance the bound provider
   * returns at that moment rather than a value fixed at construction.
   */
  private final Provider<DocumentScanningFlow> documentScanningFlowProvider;

  private final Provider<DocumentNativeConfiguration> documentNativeConfigurationProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<DocumentStorage> documentStorageProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  private final Provider<DocumentApi> documentApiProvider;

  public DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory(DocumentBaseModule module,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<DocumentNativeConfiguration> documentNativeConfigurationProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DocumentApi> documentApiProvider) {
    this.module = module;
    this.documentScanningFlowProvider = documentScanningFlowProvider;
    this.documentNativeConfigurationProvider = documentNativeConfigurationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.documentStorageProvider = documentStorageProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.documentApiProvider = documentApiProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the seven providers are queried in declaration
    // order, from documentScanningFlowProvider to documentApiProvider, before the module method
    // runs; if any provider throws, the module is not called.
    return proxyProvideDocumentScanningBaseViewModel(module, documentScanningFlowProvider.get(), documentNativeConfigurationProvider.get(), dispatchersProvider.get(), documentStorageProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get(), documentApiProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the arguments without validating them or
   * calling any provider.
   */
  public static DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory create(
      DocumentBaseModule module,
      Provider<DocumentScanningFlow> documentScanningFlowProvider,
      Provider<DocumentNativeConfiguration> documentNativeConfigurationProvider,
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DocumentApi> documentApiProvider) {
    return new DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory(module, documentScanningFlowProvider, documentNativeConfigurationProvider, dispatchersProvider, documentStorageProvider, pageFileStorageProvider, fileIOProcessorProvider, documentApiProvider);
  }

  /**
   * Can be called directly with already resolved values, bypassing the providers; the module
   * method receives them in the same order as the parameters here.
   */
  public static ViewModel proxyProvideDocumentScanningBaseViewModel(DocumentBaseModule instance,
      DocumentScanningFlow documentScanningFlow,
      DocumentNativeConfiguration documentNativeConfiguration,
      IDispatchersProvider dispatchers, DocumentStorage documentStorage,
      PageFileStorage pageFileStorage, FileIOProcessor fileIOProcessor, DocumentApi documentApi) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentScannerHostViewModel(documentScanningFlow, documentNativeConfiguration, dispatchers, documentStorage, pageFileStorage, fileIOProcessor, documentApi));
  }
}
