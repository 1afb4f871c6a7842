/*
 * Builds NetworkDataProvider objects for Dagger from two injected providers, one for an
 * ApiRequestManager and one for a SettingApiService, which are handed to the NetworkDataProvider
 * constructor. create wraps the two providers in a factory. get resolves both and delegates to
 * newInstance. newInstance is the bare constructor call, for callers that already hold both
 * dependencies.
 */
package de.torrotia.myhealth.settings.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.settings.data.endpoint.SettingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<SettingApiService> apiServiceProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<SettingApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Each call asks both providers again and constructs a fresh NetworkDataProvider, so any reuse
    // depends on how the caller wraps this factory.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<SettingApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      SettingApiService apiService) {
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
