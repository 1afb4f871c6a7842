/*
 * Supplies RegistrationStatusRequestProvider objects built from the same two inputs as the
 * register and unregister request factories: an API configuration and a CloudMessagingApiService.
 * get() queries the configuration provider, then the service provider, and passes both through
 * newInstance to the constructor. The result is a new object on each call.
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
public final class RegistrationStatusRequestProvider_Factory implements Factory<RegistrationStatusRequestProvider> {
  private final Provider<CloudMessagingApiConfiguration> apiConfigurationProvider;

  private final Provider<CloudMessagingApiService> apiServiceProvider;

  /**
   * Only stores the providers; a provider that is null or that fails is noticed at get(), not
   * here.
   */
  public RegistrationStatusRequestProvider_Factory(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistrationStatusRequestProvider get() {
    return newInstance(apiConfigurationProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory that holds the same two providers.
   */
  public static RegistrationStatusRequestProvider_Factory create(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    return new RegistrationStatusRequestProvider_Factory(apiConfigurationProvider, apiServiceProvider);
  }

  public static RegistrationStatusRequestProvider newInstance(
      CloudMessagingApiConfiguration apiConfiguration, CloudMessagingApiService apiService) {
    return new RegistrationStatusRequestProvider(apiConfiguration, apiService);
  }
}
