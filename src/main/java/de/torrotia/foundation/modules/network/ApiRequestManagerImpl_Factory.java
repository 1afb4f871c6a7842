/*
 * Creates ApiRequestManagerImpl objects for dependency injection from a provider of
 * AppConfigurationProvider. get() resolves that provider when called and passes the result to
 * newInstance, which invokes the constructor; create wraps a provider in a new factory. No
 * instance is kept, so every get() builds a new manager.
 */
package de.torrotia.foundation.modules.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.AppConfigurationProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiRequestManagerImpl_Factory implements Factory<ApiRequestManagerImpl> {
  private final Provider<AppConfigurationProvider> appConfigurationProvider;

  public ApiRequestManagerImpl_Factory(
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ApiRequestManagerImpl get() {
    return newInstance(appConfigurationProvider.get());
  }

  public static ApiRequestManagerImpl_Factory create(
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    return new ApiRequestManagerImpl_Factory(appConfigurationProvider);
  }

  // Lets callers build the manager from an already resolved configuration without going through a
  // provider.
  public static ApiRequestManagerImpl newInstance(AppConfigurationProvider appConfigurationProvider) {
    return new ApiRequestManagerImpl(appConfigurationProvider);
  }
}
