/*
 * Maps a MemoryCacheDataProvider to the CacheDataProvider type by calling
 * DiseaseModule.provideMemoryCacheProvider. get pulls a provider object from providerProvider and
 * delegates to the static method, which also checks the module's return value for null. The
 * component wraps this factory with DoubleCheck, so the in-memory cache is created once per
 * component.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.disease.data.provider.CacheDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.MemoryCacheDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiseaseModule_ProvideMemoryCacheProviderFactory implements Factory<CacheDataProvider> {
  private final DiseaseModule module;

  private final Provider<MemoryCacheDataProvider> providerProvider;

  public DiseaseModule_ProvideMemoryCacheProviderFactory(DiseaseModule module,
      Provider<MemoryCacheDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CacheDataProvider get() {
    return provideMemoryCacheProvider(module, providerProvider.get());
  }

  public static DiseaseModule_ProvideMemoryCacheProviderFactory create(DiseaseModule module,
      Provider<MemoryCacheDataProvider> providerProvider) {
    return new DiseaseModule_ProvideMemoryCacheProviderFactory(module, providerProvider);
  }

  public static CacheDataProvider provideMemoryCacheProvider(DiseaseModule module,
      MemoryCacheDataProvider provider) {
    // A null from the module method raises NullPointerException here, instead of a null cache
    // being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideMemoryCacheProvider(provider));
  }
}
