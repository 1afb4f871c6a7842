/*
 * Supplies RegisterRequestProvider objects, each built from an API configuration and a
 * CloudMessagingApiService. The stored providers are only queried inside get(), configuration
 * first, and the results go through newInstance to the RegisterRequestProvider constructor, so
 * every get() yields a new RegisterRequestProvider.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService;
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so this binding declares no scope
 * and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterRequestProvider_Factory implements Factory<RegisterRequestProvider> {
  private final Provider<CloudMessagingApiConfiguration> apiConfigurationProvider;

  private final Provider<CloudMessagingApiService> apiServiceProvider;

  public RegisterRequestProvider_Factory(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterRequestProvider get() {
    return newInstance(apiConfigurationProvider.get(), apiServiceProvider.get());
  }

  public static RegisterRequestProvider_Factory create(
      Provider<CloudMessagingApiConfiguration> apiConfigurationProvider,
      Provider<CloudMessagingApiService> apiServiceProvider) {
    return new RegisterRequestProvider_Factory(apiConfigurationProvider, apiServiceProvider);
  }

  /**
   * Direct construction path that get() also uses; callers holding resolved values can call it to
   * skip the Provider indirection.
   */
  public static RegisterRequestProvider newInstance(
      CloudMessagingApiConfiguration apiConfiguration, CloudMessagingApiService apiService) {
    return new RegisterRequestProvider(apiConfiguration, apiService);
  }
}
