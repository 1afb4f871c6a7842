/*
 * Serves P2ComposerFactory to Dagger from four providers: device utils, the OCR composer, the
 * simple composer and the JPEG composer. create() binds the providers to a new factory, and each
 * get() takes one value from every provider and passes them to newInstance(), which calls the
 * P2ComposerFactory constructor directly.
 */
package io.gallero.sdk.process.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.ocr.process.compose.OcrComposer;
import io.gallero.sdk.util.device.DeviceUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2ComposerFactory_Factory implements Factory<P2ComposerFactory> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<OcrComposer> ocrComposerProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<JpegComposer> jpegComposerProvider;

  public P2ComposerFactory_Factory(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OcrComposer> ocrComposerProvider, Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.ocrComposerProvider = ocrComposerProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.jpegComposerProvider = jpegComposerProvider;
  }

  @Override
  public P2ComposerFactory get() {
    // Each call asks all four providers again, so whether composers are shared between built
    // factories depends on how each provider is scoped.
    return newInstance(deviceUtilsProvider.get(), ocrComposerProvider.get(), simpleComposerProvider.get(), jpegComposerProvider.get());
  }

  public static P2ComposerFactory_Factory create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OcrComposer> ocrComposerProvider, Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    // This factory is not cached, because it holds providers: each create() returns a new instance
    // bound to the given providers.
    return new P2ComposerFactory_Factory(deviceUtilsProvider, ocrComposerProvider, simpleComposerProvider, jpegComposerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the object without providers. The
   * argument order must match P2ComposerFactory's constructor.
   */
  public static P2ComposerFactory newInstance(DeviceUtils deviceUtils, OcrComposer ocrComposer,
      SimpleComposer simpleComposer, JpegComposer jpegComposer) {
    return new P2ComposerFactory(deviceUtils, ocrComposer, simpleComposer, jpegComposer);
  }
}
