/*
 * Supplies a PdfImagesExtractor by handing a FileIOProcessor and the Android Application to
 * GalleroSdkModule.providePdfImagesExtractor. Both dependencies are held as providers and fetched
 * only inside get(). A null result from the module is turned into a NullPointerException by the
 * static helper.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.pdf.PdfImagesExtractor;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidePdfImagesExtractorFactory implements Factory<PdfImagesExtractor> {
  private final GalleroSdkModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  /**
   * The Application comes from the graph through its provider, rather than being stored directly.
   */
  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidePdfImagesExtractorFactory(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PdfImagesExtractor get() {
    // The FileIOProcessor is fetched before the Application. If its provider throws, the
    // Application is not requested. Nothing is reused between calls.
    return providePdfImagesExtractor(module, fileIOProcessorProvider.get(), applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidePdfImagesExtractorFactory create(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidePdfImagesExtractorFactory(module, fileIOProcessorProvider, applicationProvider);
  }

  public static PdfImagesExtractor providePdfImagesExtractor(GalleroSdkModule instance,
      FileIOProcessor fileIOProcessor, Application application) {
    // The argument order matches the module method, with the file processor first and the
    // application second.
    return Preconditions.checkNotNullFromProvides(instance.providePdfImagesExtractor(fileIOProcessor, application));
  }
}
