/*
 * Supplies menu NetworkDataProvider instances for Dagger. get() asks both held providers for a
 * request manager and an API service, then hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() builds a new object; any reuse comes from how the supplied
 * providers behave.
 */
package de.torrotia.myhealth.menu.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.menu.data.endpoint.ApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Java evaluates arguments left to right, so the request manager is fetched before the API
    // service. If either provider fails, the object is not constructed.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ApiService apiService) {
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
