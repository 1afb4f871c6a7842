/*
 * Builds CountryFileRepositoryImpl objects from two injected providers, one for a HukFoundation
 * and one for a NetworkDataProvider. The factory only stores the providers and resolves nothing
 * until get() runs. get() then pulls one value from each provider and passes them to
 * newInstance(), which calls the repository constructor.
 */
package de.torrotia.myhealth.travel.country.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryFileRepositoryImpl_Factory implements Factory<CountryFileRepositoryImpl> {
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  public CountryFileRepositoryImpl_Factory(Provider<HukFoundation> foundationProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    this.foundationProvider = foundationProvider;
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public CountryFileRepositoryImpl get() {
    // Both providers are queried on every call, foundation first and then network, because Java
    // evaluates arguments left to right. The argument order must match the constructor's parameter
    // order.
    return newInstance(foundationProvider.get(), networkDataProvider.get());
  }

  public static CountryFileRepositoryImpl_Factory create(Provider<HukFoundation> foundationProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    return new CountryFileRepositoryImpl_Factory(foundationProvider, networkDataProvider);
  }

  /**
   * This is static, so a caller that already holds both dependencies can build the repository
   * without a factory or providers. get() uses the same construction path.
   */
  public static CountryFileRepositoryImpl newInstance(HukFoundation foundation,
      NetworkDataProvider networkDataProvider) {
    return new CountryFileRepositoryImpl(foundation, networkDataProvider);
  }
}
