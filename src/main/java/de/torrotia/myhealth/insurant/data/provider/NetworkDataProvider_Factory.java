/*
 * Builds NetworkDataProvider instances from two providers: each get() asks the ApiRequestManager
 * provider and then the ApiService provider, in that order, and constructs a new
 * NetworkDataProvider from the results. create() only stores the providers, so nothing is resolved
 * until get() is called, while newInstance constructs directly from values already at hand.
 */
package de.torrotia.myhealth.insurant.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.insurant.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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
    // Both providers are queried on every call; whether the returned objects are shared depends on
    // the providers passed in.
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
