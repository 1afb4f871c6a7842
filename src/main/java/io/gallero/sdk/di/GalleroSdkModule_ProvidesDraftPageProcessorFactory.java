/*
 * Supplies a DraftPageProcessor by giving GalleroSdkModule.provideDraftPageProcessor a
 * FileIOProcessor, a DraftPageFileStorage and a ContourDetector. get() resolves the three
 * providers in that order and passes the values through the static helper, which turns a null
 * result into an exception. The page processor factory has the same shape but takes a
 * PageFileStorage in place of the draft storage.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.legacy.DraftPageProcessor;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDraftPageProcessorFactory implements Factory<DraftPageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  /**
   * Holds the draft-specific storage; this is the one input that differs from the page processor
   * factory's wiring.
   */
  private final Provider<DraftPageFileStorage> draftPageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  public GalleroSdkModule_ProvidesDraftPageProcessorFactory(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DraftPageFileStorage> draftPageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.draftPageFileStorageProvider = draftPageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
  }

  @Override
  public DraftPageProcessor get() {
    // Each call resolves all three dependencies anew before the module runs. An exception from the
    // file processor provider stops the draft storage and the contour detector from being
    // requested.
    return provideDraftPageProcessor(module, fileIOProcessorProvider.get(), draftPageFileStorageProvider.get(), contourDetectorProvider.get());
  }

  /**
   * Only captures the providers; no dependency is built until get() is called.
   */
  public static GalleroSdkModule_ProvidesDraftPageProcessorFactory create(GalleroSdkModule module,
      Provider<FileIOProcessor> fileIOProcessorProvider,
      Provider<DraftPageFileStorage> draftPageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider) {
    return new GalleroSdkModule_ProvidesDraftPageProcessorFactory(module, fileIOProcessorProvider, draftPageFileStorageProvider, contourDetectorProvider);
  }

  public static DraftPageProcessor provideDraftPageProcessor(GalleroSdkModule instance,
      FileIOProcessor fileIOProcessor, DraftPageFileStorage draftPageFileStorage,
      ContourDetector contourDetector) {
    // A null processor from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftPageProcessor(fileIOProcessor, draftPageFileStorage, contourDetector));
  }
}
