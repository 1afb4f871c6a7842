/*
 * Builds an OkHttpClient through NetworkModule.provideOkHttpClient, with the current Configuration
 * as input. get reads configurationProvider and calls the static helper with the stored module.
 * The helper returns the module's client or throws a NullPointerException if the module returned
 * null. No client is kept here, so repeated get calls run the module method again.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.models.Configuration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The Configuration is fetched on each get, so the client is built from the configuration
   * current at that call.
   */
  private final Provider<Configuration> configurationProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, configurationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Configuration> configurationProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, configurationProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Configuration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(configuration));
  }
}
