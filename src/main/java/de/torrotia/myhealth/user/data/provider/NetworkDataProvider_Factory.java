/*
 * Creates NetworkDataProvider instances from two providers, one for the ApiRequestManager and one
 * for the UserApiService. get() resolves both on every call and hands them to newInstance, which
 * calls the constructor; create() only stores the providers for later use.
 */
package de.torrotia.myhealth.user.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.user.data.endpoint.UserApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<UserApiService> apiServiceProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<UserApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Arguments are evaluated left to right, so the request manager provider is queried before the
    // API service provider; each call yields a new NetworkDataProvider.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<UserApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      UserApiService apiService) {
    // No null checks happen here; whatever the providers return is passed straight to the
    // constructor.
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
