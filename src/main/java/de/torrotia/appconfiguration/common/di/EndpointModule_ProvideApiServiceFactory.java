/*
 * Dagger factory that yields the API service by asking the module to build it from the Retrofit
 * instance obtained from its provider.
 */
package de.torrotia.appconfiguration.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.data.endpoint.AppConfigurationApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndpointModule_ProvideApiServiceFactory implements Factory<AppConfigurationApiService> {
  private final EndpointModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EndpointModule_ProvideApiServiceFactory(EndpointModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigurationApiService get() {
    // Reads the Retrofit provider on each call; in the component that provider is memoized, so the
    // same Retrofit comes back, while this factory itself caches nothing.
    return provideApiService(module, retrofitProvider.get());
  }

  public static EndpointModule_ProvideApiServiceFactory create(EndpointModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EndpointModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static AppConfigurationApiService provideApiService(EndpointModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
