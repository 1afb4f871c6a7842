/*
 * Gets the AppConfigurationProvider from NetworkModule.provideAppConfigurationProvider, which
 * takes no inputs, so this factory holds only the module. Each get() calls the module again.
 * Sharing one configuration across the graph depends on the component's DoubleCheck wrapper. A
 * null from the module throws instead of being passed on.
 */
package de.torrotia.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.AppConfigurationProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAppConfigurationProviderFactory implements Factory<AppConfigurationProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppConfigurationProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AppConfigurationProvider get() {
    return provideAppConfigurationProvider(module);
  }

  public static NetworkModule_ProvideAppConfigurationProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppConfigurationProviderFactory(module);
  }

  public static AppConfigurationProvider provideAppConfigurationProvider(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationProvider());
  }
}
