/*
 * Builds the ApiRequestManager from an AppConfigurationProvider through
 * NetworkModule.provideApiRequestManager. get() resolves the configuration first and passes it in,
 * so the manager is tied to whatever configuration instance the provider returns. In the
 * component, that is the same cached instance HukFoundationImpl receives.
 */
package de.torrotia.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.AppConfigurationProvider;
import de.torrotia.foundation.modules.network.ApiRequestManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApiRequestManagerFactory implements Factory<ApiRequestManager> {
  private final NetworkModule module;

  private final Provider<AppConfigurationProvider> appConfigurationProvider;

  public NetworkModule_ProvideApiRequestManagerFactory(NetworkModule module,
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ApiRequestManager get() {
    return provideApiRequestManager(module, appConfigurationProvider.get());
  }

  public static NetworkModule_ProvideApiRequestManagerFactory create(NetworkModule module,
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    return new NetworkModule_ProvideApiRequestManagerFactory(module, appConfigurationProvider);
  }

  public static ApiRequestManager provideApiRequestManager(NetworkModule instance,
      AppConfigurationProvider appConfigurationProvider) {
    // A null manager from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestManager(appConfigurationProvider));
  }
}
