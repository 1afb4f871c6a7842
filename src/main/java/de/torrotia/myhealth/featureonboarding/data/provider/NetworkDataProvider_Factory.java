/*
 * Builds NetworkDataProvider instances by pulling one ApiRequestManager, one ApiService and one
 * ApplicationDelegate from its three stored providers and passing them, in that order, to the
 * NetworkDataProvider constructor. A caller gets the factory from create and then calls get for
 * each instance it needs. get resolves the dependencies, and newInstance does only the
 * construction.
 */
package de.torrotia.myhealth.featureonboarding.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.featureonboarding.data.endpoint.ApiService;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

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
  // The three providers are fixed at construction and read again on every get, so swapping one of
  // them means building a new factory.
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Each call asks every provider afresh and caches nothing here, so two calls share
    // dependencies only if the providers themselves return the same objects.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get(), applicationDelegateProvider.get());
  }

  // Same result as calling the constructor; the static form lets wiring code build the factory
  // without naming the constructor.
  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider, applicationDelegateProvider);
  }

  // Builds from dependencies that are already resolved, with no providers involved.
  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      ApiService apiService, ApplicationDelegate applicationDelegate) {
    return new NetworkDataProvider(apiRequestManager, apiService, applicationDelegate);
  }
}
