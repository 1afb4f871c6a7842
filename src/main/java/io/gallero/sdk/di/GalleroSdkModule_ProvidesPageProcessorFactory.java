/*
 * Supplies a PageProcessor by handing GalleroSdkModule.providePageProcessor a FileIOProcessor, a
 * PageFileStorage and a ContourDetector. get() resolves the three providers at call time and
 * forwards the values through the static helper, which rejects a null result. It follows the draft
 * page processor factory's pattern but uses a different storage type and a different module
 * method.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.legacy.PageProcessor;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.PageFileStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesPageProcessorFactory implements Factory<PageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  /**
   * Non-draft page storage; swapping it for the draft storage would need the other factory and
   * module method.
   */
  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  public GalleroSdkModule_ProvidesPageProcessorFactory(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
  }

  @Override
  public PageProcessor get() {
    // Order of resolution is file processor, page storage, then contour detector. An exception
    // from one stops the later providers and the module call.
    return providePageProcessor(module, fileIOProcessorProvider.get(), pageFileStorageProvider.get(), contourDetectorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the providers unresolved.
   */
  public static GalleroSdkModule_ProvidesPageProcessorFactory create(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider) {
    return new GalleroSdkModule_ProvidesPageProcessorFactory(module, fileIOProcessorProvider, pageFileStorageProvider, contourDetectorProvider);
  }

  public static PageProcessor providePageProcessor(GalleroSdkModule instance,
      FileIOProcessor fileIOProcessor, PageFileStorage pageFileStorage,
      ContourDetector contourDetector) {
    // A null PageProcessor from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageProcessor(fileIOProcessor, pageFileStorage, contourDetector));
  }
}
