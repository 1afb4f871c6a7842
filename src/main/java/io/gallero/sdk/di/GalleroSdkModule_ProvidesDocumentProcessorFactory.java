/*
 * Supplies a DraftDocumentProcessor by handing GalleroSdkModule.providesDocumentProcessor four
 * inputs: a SapManager, a DocumentStoreStrategy, a ComposerFactory and a ProcessorMonitor for
 * Document values. Each input comes from its own provider and is resolved on each get() call. The
 * values then pass through the static provideDocumentProcessor, which enforces a non-null result.
 * The module method it calls is named providesDocumentProcessor, not provideDocumentProcessor, so
 * a change to that name on the module side must be matched there.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DraftDocumentProcessor;
import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDocumentProcessorFactory implements Factory<DraftDocumentProcessor> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<ComposerFactory> composerFactoryProvider;

  /**
   * Typed to ProcessorMonitor of Document to match the module method's parameter; a monitor for
   * another element type would not compile here.
   */
  private final Provider<ProcessorMonitor<Document>> monitorProvider;

  public GalleroSdkModule_ProvidesDocumentProcessorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ProcessorMonitor<Document>> monitorProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.composerFactoryProvider = composerFactoryProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public DraftDocumentProcessor get() {
    // Dependencies are resolved in argument order: SapManager, store strategy, composer factory,
    // then monitor. An exception from an earlier provider skips the later ones and the module
    // call.
    return provideDocumentProcessor(module, sapManagerProvider.get(), documentStoreStrategyProvider.get(), composerFactoryProvider.get(), monitorProvider.get());
  }

  public static GalleroSdkModule_ProvidesDocumentProcessorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ProcessorMonitor<Document>> monitorProvider) {
    return new GalleroSdkModule_ProvidesDocumentProcessorFactory(module, sapManagerProvider, documentStoreStrategyProvider, composerFactoryProvider, monitorProvider);
  }

  public static DraftDocumentProcessor provideDocumentProcessor(GalleroSdkModule instance,
      SapManager sapManager, DocumentStoreStrategy documentStoreStrategy,
      ComposerFactory composerFactory, ProcessorMonitor<Document> monitor) {
    // Rejects a null processor with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentProcessor(sapManager, documentStoreStrategy, composerFactory, monitor));
  }
}
