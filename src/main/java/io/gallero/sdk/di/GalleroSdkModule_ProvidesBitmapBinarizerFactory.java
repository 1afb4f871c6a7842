/*
 * Adapts an ImageProcessorBitmapBinarizer into the nested OcrPdfRenderer.BitmapBinarizer type
 * through GalleroSdkModule.provideBitmapBinarizer. The concrete binarizer is fetched from its
 * provider in get(), and a null result is rejected with a NullPointerException.
 * GalleroSdkModule_ProvideOcrPdfRendererFactory asks for exactly this produced type.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesBitmapBinarizerFactory implements Factory<OcrPdfRenderer.BitmapBinarizer> {
  private final GalleroSdkModule module;

  /**
   * Holds the concrete binarizer, while the factory's output is typed as the renderer's nested
   * interface.
   */
  private final Provider<ImageProcessorBitmapBinarizer> imageProcessorBitmapBinarizerProvider;

  public GalleroSdkModule_ProvidesBitmapBinarizerFactory(GalleroSdkModule module,
      Provider<ImageProcessorBitmapBinarizer> imageProcessorBitmapBinarizerProvider) {
    this.module = module;
    this.imageProcessorBitmapBinarizerProvider = imageProcessorBitmapBinarizerProvider;
  }

  @Override
  public OcrPdfRenderer.BitmapBinarizer get() {
    // Each call fetches the concrete binarizer and runs the module method again.
    return provideBitmapBinarizer(module, imageProcessorBitmapBinarizerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBitmapBinarizerFactory create(GalleroSdkModule module,
      Provider<ImageProcessorBitmapBinarizer> imageProcessorBitmapBinarizerProvider) {
    return new GalleroSdkModule_ProvidesBitmapBinarizerFactory(module, imageProcessorBitmapBinarizerProvider);
  }

  public static OcrPdfRenderer.BitmapBinarizer provideBitmapBinarizer(GalleroSdkModule instance,
      ImageProcessorBitmapBinarizer imageProcessorBitmapBinarizer) {
    // The module decides how the concrete binarizer becomes the interface value. This helper adds
    // only the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapBinarizer(imageProcessorBitmapBinarizer));
  }
}
