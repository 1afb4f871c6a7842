/*
 * Builds NetworkDataProvider instances for Dagger's object graph: the factory holds two Providers,
 * and each get() asks both for a current CustomerSupportApiService and ApiRequestManager and hands
 * them to newInstance, which calls the constructor directly. create() and the public constructor
 * only store the Providers, so nothing is resolved until get() runs.
 */
package de.torrotia.myhealth.customersupport.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.customersupport.data.endpoint.CustomerSupportApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<CustomerSupportApiService> apiServiceProvider;

  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  public NetworkDataProvider_Factory(Provider<CustomerSupportApiService> apiServiceProvider,
      Provider<ApiRequestManager> apiRequestManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
  }

  @Override
  public NetworkDataProvider get() {
    return newInstance(apiServiceProvider.get(), apiRequestManagerProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<CustomerSupportApiService> apiServiceProvider,
      Provider<ApiRequestManager> apiRequestManagerProvider) {
    return new NetworkDataProvider_Factory(apiServiceProvider, apiRequestManagerProvider);
  }

  public static NetworkDataProvider newInstance(CustomerSupportApiService apiService,
      ApiRequestManager apiRequestManager) {
    return new NetworkDataProvider(apiService, apiRequestManager);
  }
}
