/*
 * Builds TransmissionNetworkDataProvider objects. get() fetches an ApiRequestManager and an
 * ApiService from the two held providers and passes them, in that order, to newInstance, which
 * calls the constructor. The factory keeps no instance of its own, so each get() yields a new
 * object.
 */
package de.torrotia.myhealth.submission.transmission.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.submission.transmission.data.endpoint.ApiService;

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
public final class TransmissionNetworkDataProvider_Factory implements Factory<TransmissionNetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public TransmissionNetworkDataProvider_Factory(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TransmissionNetworkDataProvider get() {
    // The request manager is fetched before the service. Both are fetched again on every call, and
    // nothing is cached here.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  // Equivalent to the public constructor; create only wraps the two providers in a new factory.
  public static TransmissionNetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new TransmissionNetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static TransmissionNetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ApiService apiService) {
    return new TransmissionNetworkDataProvider(apiRequestManager, apiService);
  }
}
