/*
 * Produces the base cropping ViewModel for Dagger from a CroppingBaseModule and six providers:
 * cropping configuration, dispatchers, document storage, document API, page file storage and file
 * I/O processor. The constructor and create only store these providers. Each get() resolves them
 * in a fixed order and passes them to the static provideCroppingBaseViewModel. That method
 * delegates to the module's provideCroppingHostViewModel and rejects a null result. The object is
 * exposed as the base ViewModel type.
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
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingBaseModule_ProvideCroppingBaseViewModelFactory implements Factory<ViewModel> {
  /**
   * Module whose provideCroppingHostViewModel builds the ViewModel.
   */
  private final CroppingBaseModule module;

  private final Provider<CroppingConfiguration> croppingConfigurationProvider;

  private final Provider<IDispatchersProvider> dispatchersProviderProvider;

  private final Provider<DocumentStorage> documentStorageProvider;

  private final Provider<DocumentApi> documentApiProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  /**
   * Assigns the providers only, so no storage, API or I/O object is created until get() runs.
   */
  public CroppingBaseModule_ProvideCroppingBaseViewModelFactory(CroppingBaseModule module,
      Provider<CroppingConfiguration> croppingConfigurationProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<DocumentApi> documentApiProvider, Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.croppingConfigurationProvider = croppingConfigurationProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.documentStorageProvider = documentStorageProvider;
    this.documentApiProvider = documentApiProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public ViewModel get() {
    // All six providers are queried on each call; whether they return shared or new objects
    // depends on each binding's scope. The argument order must line up with
    // provideCroppingBaseViewModel's parameters.
    return provideCroppingBaseViewModel(module, croppingConfigurationProvider.get(), dispatchersProviderProvider.get(), documentStorageProvider.get(), documentApiProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static CroppingBaseModule_ProvideCroppingBaseViewModelFactory create(
      CroppingBaseModule module,
      Provider<CroppingConfiguration> croppingConfigurationProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<DocumentApi> documentApiProvider, Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new CroppingBaseModule_ProvideCroppingBaseViewModelFactory(module, croppingConfigurationProvider, dispatchersProviderProvider, documentStorageProvider, documentApiProvider, pageFileStorageProvider, fileIOProcessorProvider);
  }

  /**
   * Static path that accepts already-resolved dependencies and calls the module's
   * provideCroppingHostViewModel, despite its own name.
   */
  public static ViewModel provideCroppingBaseViewModel(CroppingBaseModule instance,
      CroppingConfiguration croppingConfiguration, IDispatchersProvider dispatchersProvider,
      DocumentStorage documentStorage, DocumentApi documentApi, PageFileStorage pageFileStorage,
      FileIOProcessor fileIOProcessor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // ViewModel never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCroppingHostViewModel(croppingConfiguration, dispatchersProvider, documentStorage, documentApi, pageFileStorage, fileIOProcessor));
  }
}
