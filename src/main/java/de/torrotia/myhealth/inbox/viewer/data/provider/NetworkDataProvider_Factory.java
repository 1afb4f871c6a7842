/*
 * Builds NetworkDataProvider objects for Dagger: get() pulls one ApiRequestManager and one
 * ApiService from the stored providers and passes them to newInstance, which calls the
 * constructor.
 */
package de.torrotia.myhealth.inbox.viewer.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.inbox.viewer.data.endpoint.ApiService;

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
    // Java evaluates arguments left to right, so the request manager is fetched before the
    // service. Each call constructs a fresh NetworkDataProvider, so any sharing comes only from
    // what the providers return.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  // Needs no providers, so callers that already hold both dependencies can build an instance
  // directly.
  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ApiService apiService) {
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
