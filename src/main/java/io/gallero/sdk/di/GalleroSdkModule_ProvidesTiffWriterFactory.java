/*
 * Dagger factory for TIFFWriter. get() fetches a FileIOProcessor from its provider and passes it,
 * with the stored module, to the static provideTiffWriter, which delegates to the module's
 * provideTIFFWriter and null-checks the result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.tiff.TIFFWriter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesTiffWriterFactory implements Factory<TIFFWriter> {
  private final GalleroSdkModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public GalleroSdkModule_ProvidesTiffWriterFactory(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public TIFFWriter get() {
    // A failure inside fileIOProcessorProvider surfaces from this call, before the module is asked
    // for a writer.
    return provideTiffWriter(module, fileIOProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvidesTiffWriterFactory create(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesTiffWriterFactory(module, fileIOProcessorProvider);
  }

  public static TIFFWriter provideTiffWriter(GalleroSdkModule instance,
      FileIOProcessor fileIOProcessor) {
    // The module method is spelled provideTIFFWriter, unlike this helper; a null writer from it
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTIFFWriter(fileIOProcessor));
  }
}
