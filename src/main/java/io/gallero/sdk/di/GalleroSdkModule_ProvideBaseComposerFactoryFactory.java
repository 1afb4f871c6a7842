/*
 * Supplies a BaseComposerFactory by resolving a SimpleComposer and a JpegComposer and handing both
 * to GalleroSdkModule.provideBaseComposerFactory. Nothing is resolved until get, and each get call
 * repeats the resolution and the module call.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideBaseComposerFactoryFactory implements Factory<BaseComposerFactory> {
  private final GalleroSdkModule module;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<JpegComposer> jpegComposerProvider;

  public GalleroSdkModule_ProvideBaseComposerFactoryFactory(GalleroSdkModule module,
      Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    this.module = module;
    this.simpleComposerProvider = simpleComposerProvider;
    this.jpegComposerProvider = jpegComposerProvider;
  }

  @Override
  public BaseComposerFactory get() {
    // The simple composer is resolved before the JPEG composer. If the first provider throws, the
    // second is never asked.
    return provideBaseComposerFactory(module, simpleComposerProvider.get(), jpegComposerProvider.get());
  }

  public static GalleroSdkModule_ProvideBaseComposerFactoryFactory create(
      GalleroSdkModule module, Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    return new GalleroSdkModule_ProvideBaseComposerFactoryFactory(module, simpleComposerProvider, jpegComposerProvider);
  }

  /**
   * Forwards both composers to the module and converts a null result into a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static BaseComposerFactory provideBaseComposerFactory(GalleroSdkModule instance,
      SimpleComposer simpleComposer, JpegComposer jpegComposer) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseComposerFactory(simpleComposer, jpegComposer));
  }
}
