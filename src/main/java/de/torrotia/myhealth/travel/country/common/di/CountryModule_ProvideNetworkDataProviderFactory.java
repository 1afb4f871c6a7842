/*
 * Supplies the NetworkDataProvider type. get() obtains an AwsNetworkDataProvider from the held
 * provider and passes it to CountryModule.provideNetworkDataProvider, whose result is what
 * NetworkDataProvider dependents receive. The module is stored as a plain field and used for every
 * call.
 */
package de.torrotia.myhealth.travel.country.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.travel.country.data.provider.AwsNetworkDataProvider;
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider;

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
public final class CountryModule_ProvideNetworkDataProviderFactory implements Factory<NetworkDataProvider> {
  private final CountryModule module;

  // Requested once per get(); the factory does not keep the instance between calls.
  private final Provider<AwsNetworkDataProvider> providerProvider;

  public CountryModule_ProvideNetworkDataProviderFactory(CountryModule module,
      Provider<AwsNetworkDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Returns whatever the module method yields on each call, with no caching between calls.
    return provideNetworkDataProvider(module, providerProvider.get());
  }

  public static CountryModule_ProvideNetworkDataProviderFactory create(CountryModule module,
      Provider<AwsNetworkDataProvider> providerProvider) {
    return new CountryModule_ProvideNetworkDataProviderFactory(module, providerProvider);
  }

  // Static variant for callers that hold the module and an AwsNetworkDataProvider. A null module
  // result throws a NullPointerException.
  public static NetworkDataProvider provideNetworkDataProvider(CountryModule instance,
      AwsNetworkDataProvider provider) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before callers receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataProvider(provider));
  }
}
