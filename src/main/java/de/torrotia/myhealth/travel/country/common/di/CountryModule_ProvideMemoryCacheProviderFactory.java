/*
 * Supplies a CacheDataProvider over List<CountryDto> by passing a MemoryCacheDataProvider from the
 * held provider to CountryModule.provideMemoryCacheProvider. Dependents asking for
 * CacheDataProvider<List<CountryDto>> get the module's return value. The module object is held
 * directly and serves all calls.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider;
import de.torrotia.myhealth.travel.country.data.model.CountryDto;
import de.torrotia.myhealth.travel.country.data.provider.MemoryCacheDataProvider;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CountryModule_ProvideMemoryCacheProviderFactory implements Factory<CacheDataProvider<List<CountryDto>>> {
  private final CountryModule module;

  // Queried on each get(). Whether all callers see the same MemoryCacheDataProvider instance
  // depends on that provider's scope.
  private final Provider<MemoryCacheDataProvider> providerProvider;

  public CountryModule_ProvideMemoryCacheProviderFactory(CountryModule module,
      Provider<MemoryCacheDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CacheDataProvider<List<CountryDto>> get() {
    // No instance is retained by the factory, so repeated get() calls rerun the module method each
    // time.
    return provideMemoryCacheProvider(module, providerProvider.get());
  }

  public static CountryModule_ProvideMemoryCacheProviderFactory create(CountryModule module,
      Provider<MemoryCacheDataProvider> providerProvider) {
    return new CountryModule_ProvideMemoryCacheProviderFactory(module, providerProvider);
  }

  // A null from the module method causes a NullPointerException before any value is returned.
  public static CacheDataProvider<List<CountryDto>> provideMemoryCacheProvider(CountryModule instance,
      MemoryCacheDataProvider provider) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMemoryCacheProvider(provider));
  }
}
