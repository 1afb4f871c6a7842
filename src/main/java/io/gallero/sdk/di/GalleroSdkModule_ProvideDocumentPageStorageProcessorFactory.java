/*
 * Supplies a DocumentPageStorageProcessor by resolving a DocumentPageStorage, PageStorageSettings
 * and a FileIOProcessor and passing them to GalleroSdkModule.provideDocumentPageStorageProcessor.
 * These types come from the non-legacy persistence.page package. Each get call resolves the three
 * providers again and builds through the module, and a null result is rejected.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.DocumentPageStorage;
import io.gallero.sdk.persistence.page.DocumentPageStorageProcessor;
import io.gallero.sdk.persistence.page.PageStorageSettings;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideDocumentPageStorageProcessorFactory implements Factory<DocumentPageStorageProcessor> {
  private final GalleroSdkModule module;

  /**
   * Storage taken from the non-legacy page package, unlike the legacy processors the cleaner
   * factory uses.
   */
  private final Provider<DocumentPageStorage> documentPageStorageProvider;

  /**
   * Settings are resolved per get alongside the storage, so each processor receives the settings
   * value current at that call.
   */
  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public GalleroSdkModule_ProvideDocumentPageStorageProcessorFactory(GalleroSdkModule module,
      Provider<DocumentPageStorage> documentPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.documentPageStorageProvider = documentPageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public DocumentPageStorageProcessor get() {
    // Arguments are resolved left to right: storage, settings, then file I/O. An exception from an
    // earlier provider skips the rest.
    return provideDocumentPageStorageProcessor(module, documentPageStorageProvider.get(), pageStorageSettingsProvider.get(), fileIOProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvideDocumentPageStorageProcessorFactory create(
      GalleroSdkModule module,
      Provider<DocumentPageStorage> documentPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new GalleroSdkModule_ProvideDocumentPageStorageProcessorFactory(module, documentPageStorageProvider, pageStorageSettingsProvider, fileIOProcessorProvider);
  }

  /**
   * Passes the three values to the module unchanged and throws NullPointerException through
   * checkNotNullFromProvides on a null result.
   */
  public static DocumentPageStorageProcessor provideDocumentPageStorageProcessor(
      GalleroSdkModule instance, DocumentPageStorage documentPageStorage,
      PageStorageSettings pageStorageSettings, FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentPageStorageProcessor(documentPageStorage, pageStorageSettings, fileIOProcessor));
  }
}
