/*
 * Dagger factory for DraftPageFileStorage. get() resolves a DraftPageStorageProcessor, a
 * DraftPageStorage and a FileIOProcessor from three providers and passes them, with the stored
 * module, to the static provideDraftPageFileStorage, which calls the module and null-checks its
 * result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideDraftPageFileStorageFactory implements Factory<DraftPageFileStorage> {
  /**
   * Module that performs the construction. It is stored unchecked, so a null here fails only when
   * get() calls into it.
   */
  private final SdkStorageModule module;

  private final Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider;

  private final Provider<DraftPageStorage> draftPageStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public SdkStorageModule_ProvideDraftPageFileStorageFactory(SdkStorageModule module,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.draftPageStorageProcessorProvider = draftPageStorageProcessorProvider;
    this.draftPageStorageProvider = draftPageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public DraftPageFileStorage get() {
    // Providers are asked left to right: processor, storage, file IO. An exception from one stops
    // the rest, and the module is not called.
    return provideDraftPageFileStorage(module, draftPageStorageProcessorProvider.get(), draftPageStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static SdkStorageModule_ProvideDraftPageFileStorageFactory create(
      SdkStorageModule module,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new SdkStorageModule_ProvideDraftPageFileStorageFactory(module, draftPageStorageProcessorProvider, draftPageStorageProvider, fileIOProcessorProvider);
  }

  /**
   * The second parameter is named documentStorage but holds the DraftPageStorage from
   * draftPageStorageProvider; it is forwarded unchanged to the module in the same position.
   */
  public static DraftPageFileStorage provideDraftPageFileStorage(SdkStorageModule instance,
      DraftPageStorageProcessor draftPageProcessor, DraftPageStorage documentStorage,
      FileIOProcessor fileIOProcessor) {
    // A null from the module's provideDraftPageFileStorage throws NullPointerException rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftPageFileStorage(draftPageProcessor, documentStorage, fileIOProcessor));
  }
}
