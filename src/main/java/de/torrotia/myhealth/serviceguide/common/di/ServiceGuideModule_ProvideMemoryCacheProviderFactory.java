/*
 * Adapts the module's provideMemoryCacheProvider to Dagger's Factory contract. The factory stores
 * the module and a provider of MemoryCacheDataProvider. Each get asks that provider for a value
 * and passes it to the static provideMemoryCacheProvider, which calls the module. Nothing is
 * cached here, so a caller that needs a single CacheDataProvider must wrap the factory, for
 * example with DoubleCheck.
 */
package de.torrotia.myhealth.serviceguide.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.serviceguide.data.provider.CacheDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.MemoryCacheDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceGuideModule_ProvideMemoryCacheProviderFactory implements Factory<CacheDataProvider> {
  private final ServiceGuideModule module;

  private final Provider<MemoryCacheDataProvider> providerProvider;

  public ServiceGuideModule_ProvideMemoryCacheProviderFactory(ServiceGuideModule module,
      Provider<MemoryCacheDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CacheDataProvider get() {
    // The inner provider is queried on every call, so whether the module receives the same
    // MemoryCacheDataProvider each time depends entirely on that provider.
    return provideMemoryCacheProvider(module, providerProvider.get());
  }

  public static ServiceGuideModule_ProvideMemoryCacheProviderFactory create(
      ServiceGuideModule module, Provider<MemoryCacheDataProvider> providerProvider) {
    return new ServiceGuideModule_ProvideMemoryCacheProviderFactory(module, providerProvider);
  }

  /**
   * The static form lets callers run the module method without a factory instance. The module's
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CacheDataProvider provideMemoryCacheProvider(ServiceGuideModule module,
      MemoryCacheDataProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.provideMemoryCacheProvider(provider));
  }
}
