/*
 * Dagger factory for the non-legacy PageFileStorage. get() resolves a
 * DocumentPageStorageProcessor, a DocumentPageStorage and a FileIOProcessor and passes them, with
 * the stored module, to the static providePageFileStorage, which calls the module's method of the
 * same name and null-checks the result.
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
import io.gallero.sdk.persistence.page.PageFileStorage;

import javax.inject.Provider;

/**
 * Builds io.gallero.sdk.persistence.page.PageFileStorage. The legacy factory returns a different
 * type with the same simple name, so the imports decide which one is meant.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvidePageFileStorageFactory implements Factory<PageFileStorage> {
  /**
   * Held as passed, so a null module surfaces as NullPointerException from get(), not from the
   * constructor.
   */
  private final SdkStorageModule module;

  private final Provider<DocumentPageStorageProcessor> documentPageStorageProcessorProvider;

  private final Provider<DocumentPageStorage> documentPageStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public SdkStorageModule_ProvidePageFileStorageFactory(SdkStorageModule module,
      Provider<DocumentPageStorageProcessor> documentPageStorageProcessorProvider,
      Provider<DocumentPageStorage> documentPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.documentPageStorageProcessorProvider = documentPageStorageProcessorProvider;
    this.documentPageStorageProvider = documentPageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public PageFileStorage get() {
    // Arguments evaluate left to right, so the processor provider is asked first and the file IO
    // provider last; an exception from one leaves the later ones uncalled.
    return providePageFileStorage(module, documentPageStorageProcessorProvider.get(), documentPageStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static SdkStorageModule_ProvidePageFileStorageFactory create(SdkStorageModule module,
      Provider<DocumentPageStorageProcessor> documentPageStorageProcessorProvider,
      Provider<DocumentPageStorage> documentPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new SdkStorageModule_ProvidePageFileStorageFactory(module, documentPageStorageProcessorProvider, documentPageStorageProvider, fileIOProcessorProvider);
  }

  public static PageFileStorage providePageFileStorage(SdkStorageModule instance,
      DocumentPageStorageProcessor documentPageStorageProcessor,
      DocumentPageStorage documentPageStorage, FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.providePageFileStorage(documentPageStorageProcessor, documentPageStorage, fileIOProcessor));
  }
}
