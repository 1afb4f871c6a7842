/*
 * Builds BillConsentNetworkProvider instances for Dagger. Each get() call resolves the two stored
 * providers and passes their results straight to the constructor through newInstance. create only
 * wraps the providers, so no dependency is fetched until get runs.
 */
package de.torrotia.commons.billmanagement.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.commons.billmanagement.data.endpoint.BillConsentApiService;
import de.torrotia.foundation.modules.network.ApiRequestManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillConsentNetworkProvider_Factory implements Factory<BillConsentNetworkProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<BillConsentApiService> apiServiceProvider;

  public BillConsentNetworkProvider_Factory(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<BillConsentApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BillConsentNetworkProvider get() {
    // Both providers are read on every call and a new object is built each time; the arguments go
    // in the order apiRequestManager, then apiService.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static BillConsentNetworkProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<BillConsentApiService> apiServiceProvider) {
    return new BillConsentNetworkProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  // Callers that already hold both dependencies can build the provider here directly, without any
  // Provider wrapping.
  public static BillConsentNetworkProvider newInstance(ApiRequestManager apiRequestManager,
      BillConsentApiService apiService) {
    return new BillConsentNetworkProvider(apiRequestManager, apiService);
  }
}
