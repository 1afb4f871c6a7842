/*
 * Supplies a DraftPageStorageProcessor by passing
 * GalleroSdkModule.provideDraftPageStorageProcessor five inputs: a ContourDetector, a
 * DraftPageStorage, a LegacyPageStorage, PageStorageSettings and an ImageFileIOProcessor. The
 * constructor and create() only store the module and the five providers. get() resolves all five
 * providers and forwards the values through the static helper, which rejects a null result. It
 * takes both a draft and a legacy page storage, so a request for this processor pulls in both
 * storage types.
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
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDraftPageStorageProcessorFactory implements Factory<DraftPageStorageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<DraftPageStorage> draftPageStorageProvider;

  private final Provider<LegacyPageStorage> legacyPageStorageProvider;

  /**
   * Settings are fetched on each call like the other inputs, so a settings object seen by the
   * provider affects only processors built afterwards.
   */
  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public GalleroSdkModule_ProvidesDraftPageStorageProcessorFactory(GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.draftPageStorageProvider = draftPageStorageProvider;
    this.legacyPageStorageProvider = legacyPageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public DraftPageStorageProcessor get() {
    // Resolution order is contour detector, draft storage, legacy storage, settings, then image
    // file processor. All five are requested before the module runs, and a failure in one stops
    // the rest.
    return provideDraftPageStorageProcessor(module, contourDetectorProvider.get(), draftPageStorageProvider.get(), legacyPageStorageProvider.get(), pageStorageSettingsProvider.get(), imageFileIOProcessorProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly; nothing is resolved here.
   */
  public static GalleroSdkModule_ProvidesDraftPageStorageProcessorFactory create(
      GalleroSdkModule module, Provider<ContourDetector> contourDetectorProvider,
      Provider<DraftPageStorage> draftPageStorageProvider,
      Provider<LegacyPageStorage> legacyPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesDraftPageStorageProcessorFactory(module, contourDetectorProvider, draftPageStorageProvider, legacyPageStorageProvider, pageStorageSettingsProvider, imageFileIOProcessorProvider);
  }

  public static DraftPageStorageProcessor provideDraftPageStorageProcessor(GalleroSdkModule instance,
      ContourDetector contourDetector, DraftPageStorage draftPageStorage,
      LegacyPageStorage legacyPageStorage, PageStorageSettings pageStorageSettings,
      ImageFileIOProcessor imageFileIOProcessor) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftPageStorageProcessor(contourDetector, draftPageStorage, legacyPageStorage, pageStorageSettings, imageFileIOProcessor));
  }
}
