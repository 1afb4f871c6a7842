package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.PageFileStorage;

import javax.inject.Provider;

/**
 * Builds the OCR recognizer. It keeps no instance of its own, so every get() resolves all eleven
 * providers and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_OcrRecogniserFactory implements Factory<OpticalCharacterRecognizer> {
  private GalleroSdkModule module;

  private Provider<Context> contextProvider;

  private Provider<SapManager> sapManagerProvider;

  private Provider<OcrPdfRenderer> ocrPdfRendererProvider;

  private Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private Provider<SimpleComposer> simpleComposerProvider;

  private Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  /**
   * This is the legacy page storage type, not the io.gallero.sdk.persistence.page.PageFileStorage
   * that the document API factory takes.
   */
  private Provider<PageFileStorage> pageFileStorageProvider;

  private Provider<FileIOProcessor> fileIOProcessorProvider;

  private Provider<OcrSettings> ocrSettingsProvider;

  private Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider;

  private Provider<BlobManager> blobManagerProvider;

  @Override
  public OpticalCharacterRecognizer get() {
    // Java evaluates arguments left to right, so the providers are called in this order. The order
    // must match the module method's parameters.
    return provideOpticalCharacterRecognizer(module, contextProvider.get(), sapManagerProvider.get(), ocrPdfRendererProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get(), ocrSettingsProvider.get(), bitmapBinarizerProvider.get(), blobManagerProvider.get());
  }

  public static OpticalCharacterRecognizer provideOpticalCharacterRecognizer(
      GalleroSdkModule instance, Context context, SapManager sapManager,
      OcrPdfRenderer ocrPdfRenderer, DocumentStoreStrategy documentStoreStrategy,
      SimpleComposer simpleComposer, BlobStoreStrategy blobStoreStrategy,
      PageFileStorage pageFileStorage, FileIOProcessor fileIOProcessor, OcrSettings ocrSettings,
      OcrPdfRenderer.BitmapBinarizer bitmapBinarizer, BlobManager blobManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpticalCharacterRecognizer(context, sapManager, ocrPdfRenderer, documentStoreStrategy, simpleComposer, blobStoreStrategy, pageFileStorage, fileIOProcessor, ocrSettings, bitmapBinarizer, blobManager));
  }
}
