/*
 * Dagger factory that gathers four dependencies through providers and hands them, with the stored
 * module, to the static providePageStorageProcessor, which calls the module's
 * providePageStorageProcessor and null-checks the result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.persistence.page.PageStorageSettings;
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage;
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor;

import javax.inject.Provider;

/**
 * Builds a PageStorageProcessor from GalleroSdkModule, and SdkStorageModule's legacy
 * PageFileStorage factory consumes it. Nothing built is kept here, so every get() asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesPageStorageProcessorFactory implements Factory<PageStorageProcessor> {
  /**
   * Module whose providePageStorageProcessor does the actual construction; it is held for the
   * factory's lifetime and not checked for null until get() runs.
   */
  private final GalleroSdkModule module;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<LegacyPageStorage> legacyPageStorageProvider;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public GalleroSdkModule_ProvidesPageStorageProcessorFactory(GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.legacyPageStorageProvider = legacyPageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public PageStorageProcessor get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order:
    // contour detector, legacy page storage, settings, image file IO. If one throws, the later
    // ones are not called and the module is never reached.
    return providePageStorageProcessor(module, contourDetectorProvider.get(), legacyPageStorageProvider.get(), pageStorageSettingsProvider.get(), imageFileIOProcessorProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same arguments in the same order.
   */
  public static GalleroSdkModule_ProvidesPageStorageProcessorFactory create(GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesPageStorageProcessorFactory(module, contourDetectorProvider, legacyPageStorageProvider, pageStorageSettingsProvider, imageFileIOProcessorProvider);
  }

  /**
   * Static so a caller already holding the module and the four values can build a processor
   * without a factory; get() goes through it too, so both paths share the null check.
   */
  public static PageStorageProcessor providePageStorageProcessor(GalleroSdkModule instance,
      ContourDetector contourDetector, LegacyPageStorage legacyPageStorage,
      PageStorageSettings pageStorageSettings, ImageFileIOProcessor imageFileProcessor) {
    // The last argument is named imageFileProcessor here but is the ImageFileIOProcessor from
    // imageFileIOProcessorProvider; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageStorageProcessor(contourDetector, legacyPageStorage, pageStorageSettings, imageFileProcessor));
  }
}
