/*
 * Turns SettingModule.provideCacheProvider into a factory for a string-keyed item cache. get and
 * the static provideCacheProvider both call the module method and null-check the result. The
 * component wraps this factory in DoubleCheck, which makes the cache one instance per component.
 */
package de.torrotia.myhealth.settings.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingModule_ProvideCacheProviderFactory implements Factory<ItemCacheDataProvider<String>> {
  private final SettingModule module;

  public SettingModule_ProvideCacheProviderFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public ItemCacheDataProvider<String> get() {
    // Each direct get() calls the module method again; any single-instance behaviour comes from
    // the wrapping provider.
    return provideCacheProvider(module);
  }

  public static SettingModule_ProvideCacheProviderFactory create(SettingModule module) {
    return new SettingModule_ProvideCacheProviderFactory(module);
  }

  public static ItemCacheDataProvider<String> provideCacheProvider(SettingModule instance) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null cache.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheProvider());
  }
}
