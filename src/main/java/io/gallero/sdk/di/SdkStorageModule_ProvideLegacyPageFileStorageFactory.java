/*
 * Dagger factory for PageFileStorage from the legacy package. get() gathers a
 * PageStorageProcessor, a LegacyPageStorage and a FileIOProcessor and passes them, with the stored
 * module, to the static provideLegacyPageFileStorage, which calls the module and null-checks its
 * result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage;
import io.gallero.sdk.persistence.page.legacy.PageFileStorage;
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor;

import javax.inject.Provider;

/**
 * Its PageFileStorage is the type imported from io.gallero.sdk.persistence.page.legacy, not the
 * type of the same simple name built by SdkStorageModule_ProvidePageFileStorageFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideLegacyPageFileStorageFactory implements Factory<PageFileStorage> {
  private final SdkStorageModule module;

  private final Provider<PageStorageProcessor> pageStorageProcessorProvider;

  private final Provider<LegacyPageStorage> legacyPageStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public SdkStorageModule_ProvideLegacyPageFileStorageFactory(SdkStorageModule module,
      Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.pageStorageProcessorProvider = pageStorageProcessorProvider;
    this.legacyPageStorageProvider = legacyPageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public PageFileStorage get() {
    // Providers are asked left to right: processor, legacy storage, file IO. A throw from one
    // skips the rest and the module.
    return provideLegacyPageFileStorage(module, pageStorageProcessorProvider.get(), legacyPageStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static SdkStorageModule_ProvideLegacyPageFileStorageFactory create(
      SdkStorageModule module, Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new SdkStorageModule_ProvideLegacyPageFileStorageFactory(module, pageStorageProcessorProvider, legacyPageStorageProvider, fileIOProcessorProvider);
  }

  /**
   * The LegacyPageStorage parameter is named pageStorage here and keeps its position when
   * forwarded to the module.
   */
  public static PageFileStorage provideLegacyPageFileStorage(SdkStorageModule instance,
      PageStorageProcessor pageStorageProcessor, LegacyPageStorage pageStorage,
      FileIOProcessor fileIOProcessor) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyPageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor));
  }
}
