/*
 * Supplies UnregisterRequestProvider objects from an API configuration provider and a
 * CloudMessagingApiService provider, in the same shape as the register and status factories.
 * Neither provider is touched until get(), which resolves the configuration and then the service
 * and hands them to newInstance. newInstance calls the constructor, so each get() returns a new
 * instance.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService;
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnregisterRequestProvider_Factory implements Factory<UnregisterRequestProvider> {
  /**
   * Stored as a Provider, so the configuration is fetched at each get() rather than captured when
   * the factory is built.
   */
  private final Provider<CloudMessagingApiConfiguration> apiConfigurationProvider;

  private final Provider<CloudMessagingApiService> apiServiceProvider;

  public UnregisterRequestProvider_Factory(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UnregisterRequestProvider get() {
    // If either provider throws, no UnregisterRequestProvider is created.
    return newInstance(apiConfigurationProvider.get(), apiServiceProvider.get());
  }

  public static UnregisterRequestProvider_Factory create(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    return new UnregisterRequestProvider_Factory(apiConfigurationProvider, apiServiceProvider);
  }

  public static UnregisterRequestProvider newInstance(
      CloudMessagingApiConfiguration apiConfiguration, CloudMessagingApiService apiService) {
    return new UnregisterRequestProvider(apiConfiguration, apiService);
  }
}
