/*
 * Adapts InsurantModule.provideCacheProvider() to the Factory interface: create() wraps a module,
 * and each get() calls the module method again, so every call may yield a new
 * ItemCacheDataProvider unless an outer cache such as DoubleCheck is wrapped around the factory.
 * The static provideCacheProvider turns a null return from the module into a NullPointerException.
 */
package de.torrotia.myhealth.insurant.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.insurant.data.model.Insurants;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsurantModule_ProvideCacheProviderFactory implements Factory<ItemCacheDataProvider<Insurants>> {
  private final InsurantModule module;

  public InsurantModule_ProvideCacheProviderFactory(InsurantModule module) {
    this.module = module;
  }

  @Override
  public ItemCacheDataProvider<Insurants> get() {
    return provideCacheProvider(module);
  }

  public static InsurantModule_ProvideCacheProviderFactory create(InsurantModule module) {
    return new InsurantModule_ProvideCacheProviderFactory(module);
  }

  public static ItemCacheDataProvider<Insurants> provideCacheProvider(InsurantModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheProvider());
  }
}
