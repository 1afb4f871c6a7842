package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.tiff.TIFFWriter;

import javax.inject.Provider;

/**
 * Builds a TIFFWriter over a plain FileIOProcessor, not the ImageFileIOProcessor used on the page
 * storage path.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesTiffWriterFactory implements Factory<TIFFWriter> {
  private GalleroSdkModule module;

  private Provider<FileIOProcessor> fileIOProcessorProvider;

  @Override
  public TIFFWriter get() {
    return provideTiffWriter(module, fileIOProcessorProvider.get());
  }

  /**
   * Callable without a factory instance when a FileIOProcessor is already at hand.
   */
  public static TIFFWriter provideTiffWriter(GalleroSdkModule instance,
      FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideTIFFWriter(fileIOProcessor));
  }
}
