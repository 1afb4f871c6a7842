/*
 * Supplies a PDFRenderer to the dependency graph by passing eight provider-supplied dependencies
 * to GalleroSdkModule.providePdfRenderer. Construction and create only record the module and
 * providers, and nothing is resolved until get. Each get call asks every provider again, then
 * delegates to the static providePdfRenderer, which rejects a null module result. The static
 * method can also be called directly with ready-made arguments.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DraftDocumentProcessor;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.process.PDFRenderer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_PdfRendererFactory implements Factory<PDFRenderer> {
  /**
   * Module whose providePdfRenderer builds the renderer from the arguments gathered here.
   */
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  private final Provider<DocumentDraftExtractor> documentDraftExtractorProvider;

  private final Provider<DraftDocumentProcessor> draftDocumentProcessorProvider;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<Cleaner> cleanerProvider;

  private final Provider<SapManager> sapManagerProvider;

  /**
   * Stores the module and the eight providers without calling them, so no dependency is created at
   * construction time.
   */
  public GalleroSdkModule_PdfRendererFactory(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      Provider<DraftDocumentProcessor> draftDocumentProcessorProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<Cleaner> cleanerProvider,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.documentDraftExtractorProvider = documentDraftExtractorProvider;
    this.draftDocumentProcessorProvider = draftDocumentProcessorProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.cleanerProvider = cleanerProvider;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public PDFRenderer get() {
    // Providers are asked left to right, from context through sapManager. An exception from any
    // one of them stops the rest and skips the module call.
    return providePdfRenderer(module, contextProvider.get(), fileIOProcessorProvider.get(), documentDraftExtractorProvider.get(), draftDocumentProcessorProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), cleanerProvider.get(), sapManagerProvider.get());
  }

  /**
   * Same as the constructor. A null provider passes here unnoticed and only fails on the first
   * get.
   */
  public static GalleroSdkModule_PdfRendererFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      Provider<DraftDocumentProcessor> draftDocumentProcessorProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<Cleaner> cleanerProvider,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_PdfRendererFactory(module, contextProvider, fileIOProcessorProvider, documentDraftExtractorProvider, draftDocumentProcessorProvider, documentStoreStrategyProvider, simpleComposerProvider, cleanerProvider, sapManagerProvider);
  }

  /**
   * Forwards the arguments in the same order to the module and throws NullPointerException through
   * checkNotNullFromProvides if the module returns null.
   */
  public static PDFRenderer providePdfRenderer(GalleroSdkModule instance, Context context,
      FileIOProcessor fileIOProcessor, DocumentDraftExtractor documentDraftExtractor,
      DraftDocumentProcessor draftDocumentProcessor,
      DocumentStoreStrategy documentStoreStrategy, SimpleComposer simpleComposer, Cleaner cleaner,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfRenderer(context, fileIOProcessor, documentDraftExtractor, draftDocumentProcessor, documentStoreStrategy, simpleComposer, cleaner, sapManager));
  }
}
