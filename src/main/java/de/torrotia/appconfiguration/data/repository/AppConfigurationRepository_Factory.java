/*
 * Builds an AppConfigurationRepository around a NetworkDataProvider taken from a provider. get
 * reads the provider's current value and hands it to newInstance, which calls the constructor, so
 * each get yields a new repository. Whether repositories share one NetworkDataProvider depends
 * only on the provider passed to create or the constructor.
 */
package de.torrotia.appconfiguration.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfigurationRepository_Factory implements Factory<AppConfigurationRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  public AppConfigurationRepository_Factory(Provider<NetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    return newInstance(networkDataProvider.get());
  }

  public static AppConfigurationRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider) {
    return new AppConfigurationRepository_Factory(networkDataProvider);
  }

  /**
   * Skips the provider for a caller that already holds a NetworkDataProvider.
   */
  public static AppConfigurationRepository newInstance(NetworkDataProvider networkDataProvider) {
    return new AppConfigurationRepository(networkDataProvider);
  }
}
