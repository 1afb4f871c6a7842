/*
 * Implements Dagger's Factory for NetworkDataProvider, which needs an ApiRequestManager and a
 * ContactApiService. The get method pulls one value from each provider and passes them to the
 * static newInstance. Callers that already hold both values can call newInstance directly instead.
 */
package de.torrotia.myhealth.contact.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.contact.data.endpoint.ContactApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ContactApiService> apiServiceProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ContactApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // The api request manager is fetched before the api service, and both providers are asked
    // afresh on every call. As a result, each get returns a new NetworkDataProvider.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ContactApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ContactApiService apiService) {
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
