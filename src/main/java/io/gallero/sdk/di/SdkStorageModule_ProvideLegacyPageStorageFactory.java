/*
 * Dagger factory for LegacyPageStorage. get() reads PageStorageSettings from its provider and
 * hands it to the module's provideLegacyPageStorage through the static helper, which throws
 * NullPointerException on a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.page.PageStorageSettings;
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideLegacyPageStorageFactory implements Factory<LegacyPageStorage> {
  private final SdkStorageModule module;

  /**
   * The draft page storage, document page storage and page storage processor factories take this
   * same PageStorageSettings type; whether they share one instance depends on how this provider is
   * scoped.
   */
  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  public SdkStorageModule_ProvideLegacyPageStorageFactory(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
  }

  @Override
  public LegacyPageStorage get() {
    // Each call does a fresh provider lookup; this class keeps no LegacyPageStorage.
    return provideLegacyPageStorage(module, pageStorageSettingsProvider.get());
  }

  public static SdkStorageModule_ProvideLegacyPageStorageFactory create(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    return new SdkStorageModule_ProvideLegacyPageStorageFactory(module, pageStorageSettingsProvider);
  }

  public static LegacyPageStorage provideLegacyPageStorage(SdkStorageModule instance,
      PageStorageSettings pageStorageSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyPageStorage(pageStorageSettings));
  }
}
