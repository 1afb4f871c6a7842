/*
 * Builds HspNetworkDataProvider objects for Dagger from an ApiRequestManager and a
 * ServiceGuideApiService, each taken from its own Provider. The constructor and create store the
 * two providers. Each get() resolves both and passes them to newInstance, which callers can also
 * use directly when the two dependencies are already at hand.
 */
package de.torrotia.myhealth.serviceguide.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.serviceguide.data.endpoint.ServiceGuideApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HspNetworkDataProvider_Factory implements Factory<HspNetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ServiceGuideApiService> apiServiceProvider;

  public HspNetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ServiceGuideApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HspNetworkDataProvider get() {
    // The request manager is resolved before the API service, matching the constructor's argument
    // order. Nothing is cached, so two calls return two distinct HspNetworkDataProvider objects.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static HspNetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ServiceGuideApiService> apiServiceProvider) {
    return new HspNetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static HspNetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ServiceGuideApiService apiService) {
    return new HspNetworkDataProvider(apiRequestManager, apiService);
  }
}
