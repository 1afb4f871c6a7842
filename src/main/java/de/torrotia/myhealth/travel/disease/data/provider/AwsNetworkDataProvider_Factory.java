/*
 * Builds AwsNetworkDataProvider objects by taking an ApiRequestManager and a DiseaseApiService
 * from two stored providers on each get() and passing them to the constructor through newInstance.
 * The static create method wraps the two providers in a new factory, and newInstance lets callers
 * that already hold both values construct directly.
 */
package de.torrotia.myhealth.travel.disease.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.travel.disease.data.endpoint.DiseaseApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AwsNetworkDataProvider_Factory implements Factory<AwsNetworkDataProvider> {
  /**
   * Both fields hold providers rather than values, so the dependencies are resolved again on every
   * get() instead of once when the factory is built.
   */
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<DiseaseApiService> apiServiceProvider;

  public AwsNetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<DiseaseApiService> apiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AwsNetworkDataProvider get() {
    // The request manager is fetched before the API service, matching the constructor's parameter
    // order; if the first provider throws, the second is never asked.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get());
  }

  public static AwsNetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<DiseaseApiService> apiServiceProvider) {
    return new AwsNetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider);
  }

  public static AwsNetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      DiseaseApiService apiService) {
    return new AwsNetworkDataProvider(apiRequestManager, apiService);
  }
}
