/*
 * Supplies a Cleaner by resolving a DocumentStoreStrategy and two legacy page storage processors,
 * one of them for drafts, and passing them to GalleroSdkModule.provideCleaner. The constructor and
 * create only store the providers. Each get call resolves all three again and runs the module
 * method, and a null result is rejected.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideCleanerFactory implements Factory<Cleaner> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  /**
   * Legacy page processor type from the persistence.page.legacy package, distinct from the draft
   * processor below.
   */
  private final Provider<PageStorageProcessor> pageStorageProcessorProvider;

  /**
   * Draft counterpart, taken from its own provider so the two processors remain separate
   * arguments.
   */
  private final Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider;

  public GalleroSdkModule_ProvideCleanerFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.pageStorageProcessorProvider = pageStorageProcessorProvider;
    this.draftPageStorageProcessorProvider = draftPageStorageProcessorProvider;
  }

  @Override
  public Cleaner get() {
    // Providers are asked in the order of the module's parameters: store strategy, page processor,
    // then draft processor. A throw from an earlier provider skips the later ones.
    return provideCleaner(module, documentStoreStrategyProvider.get(), pageStorageProcessorProvider.get(), draftPageStorageProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvideCleanerFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageStorageProcessor> pageStorageProcessorProvider,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider) {
    return new GalleroSdkModule_ProvideCleanerFactory(module, documentStoreStrategyProvider, pageStorageProcessorProvider, draftPageStorageProcessorProvider);
  }

  /**
   * Forwards the three arguments unchanged and throws NullPointerException through
   * checkNotNullFromProvides if the module returns null.
   */
  public static Cleaner provideCleaner(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, PageStorageProcessor pageStorageProcessor,
      DraftPageStorageProcessor draftPageStorageProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCleaner(documentStoreStrategy, pageStorageProcessor, draftPageStorageProcessor));
  }
}
