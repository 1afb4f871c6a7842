/*
 * Creates NetworkDataProvider objects for Dagger by holding one Provider for each constructor
 * argument. Each call to get() pulls a current value from both providers and hands them to
 * newInstance, which calls the constructor. The static create wraps given providers in a new
 * factory, and newInstance builds a provider directly from ready values.
 */
package de.torrotia.myhealth.backtraining.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.backtraining.data.endpoint.BackTrainingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<BackTrainingApiService> apiServiceProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<BackTrainingApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // The factory caches nothing, so every call builds a new NetworkDataProvider; whether the two
    // arguments are shared between calls depends on how the graph binds them.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<BackTrainingApiService> apiServiceProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      BackTrainingApiService apiService) {
    return new NetworkDataProvider(apiRequestManager, apiService);
  }
}
