/*
 * Dagger factory for DraftPageStorage. get() reads PageStorageSettings from its provider and
 * passes it to the module's provideDraftPageStorage through the static helper, which throws
 * NullPointerException on a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.page.PageStorageSettings;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideDraftPageStorageFactory implements Factory<DraftPageStorage> {
  private final SdkStorageModule module;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  public SdkStorageModule_ProvideDraftPageStorageFactory(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
  }

  @Override
  public DraftPageStorage get() {
    // Settings are re-read from the provider on each call. No DraftPageStorage is held here, so
    // sharing depends on scoping outside this class.
    return provideDraftPageStorage(module, pageStorageSettingsProvider.get());
  }

  public static SdkStorageModule_ProvideDraftPageStorageFactory create(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    return new SdkStorageModule_ProvideDraftPageStorageFactory(module, pageStorageSettingsProvider);
  }

  /**
   * Static so the module can be called without a factory when the settings are already at hand.
   */
  public static DraftPageStorage provideDraftPageStorage(SdkStorageModule instance,
      PageStorageSettings pageStorageSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraftPageStorage(pageStorageSettings));
  }
}
