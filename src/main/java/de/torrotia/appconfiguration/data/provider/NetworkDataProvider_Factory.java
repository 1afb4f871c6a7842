/*
 * Builds a NetworkDataProvider from an API service and a set of request parameters, both read from
 * providers only when get runs. create and the constructor just store the two providers. get asks
 * each provider for a value, the API service first because Java evaluates arguments left to right,
 * and passes both to newInstance, which calls the constructor. Nothing is cached, so each get
 * returns a new NetworkDataProvider.
 */
package de.torrotia.appconfiguration.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters;
import de.torrotia.appconfiguration.data.endpoint.AppConfigurationApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  /**
   * Read on every get call rather than at construction, so the supplying provider decides when the
   * service is built.
   */
  private final Provider<AppConfigurationApiService> apiServiceProvider;

  private final Provider<AppConfigurationRequestParameters> requestParametersProvider;

  public NetworkDataProvider_Factory(Provider<AppConfigurationApiService> apiServiceProvider,
      Provider<AppConfigurationRequestParameters> requestParametersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.requestParametersProvider = requestParametersProvider;
  }

  @Override
  public NetworkDataProvider get() {
    return newInstance(apiServiceProvider.get(), requestParametersProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<AppConfigurationApiService> apiServiceProvider,
      Provider<AppConfigurationRequestParameters> requestParametersProvider) {
    return new NetworkDataProvider_Factory(apiServiceProvider, requestParametersProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold both dependencies.
   */
  public static NetworkDataProvider newInstance(AppConfigurationApiService apiService,
      AppConfigurationRequestParameters requestParameters) {
    return new NetworkDataProvider(apiService, requestParameters);
  }
}
