/*
 * Supplies an OcrPdfRenderer, the widest binding here, with six dependencies. They are a document
 * store strategy, a blob store strategy, a page file storage, an OcrPdfRenderer.BitmapBinarizer, a
 * FileIOProcessor and a ComposerCache. The factory stores six providers and resolves them only
 * inside get(), in parameter order, then hands the values to
 * GalleroSdkModule.provideOcrPdfRenderer. The binarizer type is the one produced by
 * GalleroSdkModule_ProvidesBitmapBinarizerFactory. The renderer type is in turn a dependency of
 * GalleroSdkModule_ProvideOcrComposerFactory. A null renderer from the module is rejected with a
 * NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.compose.ComposerCache;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.PageFileStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideOcrPdfRendererFactory implements Factory<OcrPdfRenderer> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  /**
   * Typed as the nested OcrPdfRenderer.BitmapBinarizer interface, not a concrete class. Whatever
   * implementation the graph binds to that type is what the renderer receives.
   */
  private final Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  /**
   * Like the other providers, this is only queried on get().
   */
  private final Provider<ComposerCache> composerCacheProvider;

  public GalleroSdkModule_ProvideOcrPdfRendererFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<ComposerCache> composerCacheProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.composerCacheProvider = composerCacheProvider;
  }

  @Override
  public OcrPdfRenderer get() {
    // Order of resolution: document store strategy, blob store strategy, page file storage,
    // binarizer, file I/O processor, composer cache. A throwing provider stops the sequence before
    // the module runs. There is no caching here; each call fetches all six values again and builds
    // a new result through the module.
    return provideOcrPdfRenderer(module, documentStoreStrategyProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), bitmapBinarizerProvider.get(), fileIOProcessorProvider.get(), composerCacheProvider.get());
  }

  public static GalleroSdkModule_ProvideOcrPdfRendererFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<ComposerCache> composerCacheProvider) {
    return new GalleroSdkModule_ProvideOcrPdfRendererFactory(module, documentStoreStrategyProvider, blobStoreStrategyProvider, pageFileStorageProvider, bitmapBinarizerProvider, fileIOProcessorProvider, composerCacheProvider);
  }

  public static OcrPdfRenderer provideOcrPdfRenderer(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, BlobStoreStrategy blobStoreStrategy,
      PageFileStorage pageFileStorage, OcrPdfRenderer.BitmapBinarizer bitmapBinarizer,
      FileIOProcessor fileIOProcessor, ComposerCache composerCache) {
    // Static entry point that needs only the module and the six resolved values. The null check
    // turns a null return into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOcrPdfRenderer(documentStoreStrategy, blobStoreStrategy, pageFileStorage, bitmapBinarizer, fileIOProcessor, composerCache));
  }
}
