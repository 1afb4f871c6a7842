/*
 * Supplies DataStoreProvider<CountryDto> by passing a RealmDataStoreProvider from the held
 * provider into CountryModule.provideDataStoreProvider. Code that depends on
 * DataStoreProvider<CountryDto> receives whatever the module returns for that
 * RealmDataStoreProvider. One module instance is reused across all calls.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.country.data.model.CountryDto;
import de.torrotia.myhealth.travel.country.data.provider.RealmDataStoreProvider;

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
public final class CountryModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider<CountryDto>> {
  private final CountryModule module;

  // Holds a Provider of RealmDataStoreProvider, which is queried once per get().
  private final Provider<RealmDataStoreProvider> providerProvider;

  public CountryModule_ProvideDataStoreProviderFactory(CountryModule module,
      Provider<RealmDataStoreProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataStoreProvider<CountryDto> get() {
    // Every call asks for a RealmDataStoreProvider and reruns the module method; this factory
    // caches neither of them.
    return provideDataStoreProvider(module, providerProvider.get());
  }

  public static CountryModule_ProvideDataStoreProviderFactory create(CountryModule module,
      Provider<RealmDataStoreProvider> providerProvider) {
    return new CountryModule_ProvideDataStoreProviderFactory(module, providerProvider);
  }

  // A null return from the module becomes a NullPointerException here, so callers never receive
  // null.
  public static DataStoreProvider<CountryDto> provideDataStoreProvider(CountryModule instance,
      RealmDataStoreProvider provider) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before callers receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreProvider(provider));
  }
}
