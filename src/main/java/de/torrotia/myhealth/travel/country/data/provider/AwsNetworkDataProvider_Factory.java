/*
 * Creates an AwsNetworkDataProvider from an ApiRequestManager and a CountryApiService. Each get
 * pulls both values from the stored providers and builds a new instance, with no caching, so any
 * sharing depends on what the providers themselves return.
 */
package de.torrotia.myhealth.travel.country.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.travel.country.data.endpoint.CountryApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AwsNetworkDataProvider_Factory implements Factory<AwsNetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<CountryApiService> apiServiceProvider;

  public AwsNetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<CountryApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AwsNetworkDataProvider get() {
    // Both providers are queried on every call, in this order, before construction.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AwsNetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<CountryApiService> apiServiceProvider) {
    return new AwsNetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  /**
   * Builds directly from ready values, without going through providers.
   */
  public static AwsNetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      CountryApiService apiService) {
    return new AwsNetworkDataProvider(apiRequestManager, apiService);
  }
}
