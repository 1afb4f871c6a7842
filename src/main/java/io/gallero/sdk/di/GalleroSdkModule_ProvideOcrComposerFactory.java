/*
 * Supplies an OcrComposer, which takes the most dependencies of any binding in this package's set:
 * a BlobManager, an OcrPdfRenderer, a SimpleComposer, a SapManager and OcrSettings. The
 * constructor only stores the five providers. get() resolves each one in parameter order and
 * passes all five to GalleroSdkModule.provideOcrComposer through the static helper. Three of these
 * types, OcrPdfRenderer, SimpleComposer and OcrSettings, match the types produced by other
 * factories shown here. A null composer from the module raises a NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.process.compose.OcrComposer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideOcrComposerFactory implements Factory<OcrComposer> {
  private final GalleroSdkModule module;

  /**
   * Each field holds a provider rather than a value, so building this factory forces none of the
   * dependencies to exist yet.
   */
  private final Provider<BlobManager> blobManagerProvider;

  private final Provider<OcrPdfRenderer> ocrPdfRendererProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<OcrSettings> ocrSettingsProvider;

  public GalleroSdkModule_ProvideOcrComposerFactory(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    this.module = module;
    this.blobManagerProvider = blobManagerProvider;
    this.ocrPdfRendererProvider = ocrPdfRendererProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.sapManagerProvider = sapManagerProvider;
    this.ocrSettingsProvider = ocrSettingsProvider;
  }

  @Override
  public OcrComposer get() {
    // Fetch order is blob manager, renderer, simple composer, SAP manager, then settings. If one
    // provider throws, the ones after it are not asked and the module is not called. Nothing is
    // cached, so every call asks all five providers again.
    return provideOcrComposer(module, blobManagerProvider.get(), ocrPdfRendererProvider.get(), simpleComposerProvider.get(), sapManagerProvider.get(), ocrSettingsProvider.get());
  }

  public static GalleroSdkModule_ProvideOcrComposerFactory create(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    return new GalleroSdkModule_ProvideOcrComposerFactory(module, blobManagerProvider, ocrPdfRendererProvider, simpleComposerProvider, sapManagerProvider, ocrSettingsProvider);
  }

  public static OcrComposer provideOcrComposer(GalleroSdkModule instance,
      BlobManager blobManager, OcrPdfRenderer ocrPdfRenderer, SimpleComposer simpleComposer,
      SapManager sapManager, OcrSettings ocrSettings) {
    // The argument order here must match the module method's parameters. The null check makes a
    // null return fail at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOcrComposer(blobManager, ocrPdfRenderer, simpleComposer, sapManager, ocrSettings));
  }
}
