/*
 * Dagger factory that builds Retrofit by resolving the OkHttpClient and Json providers and passing
 * both to the module's provide method.
 */
package de.torrotia.appconfiguration.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndpointModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EndpointModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  public EndpointModule_ProvideRetrofitFactory(EndpointModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every get, client first and then Json; in the component the
    // client provider returns the one instance given to the builder, and Json is memoized.
    return provideRetrofit(module, okHttpClientProvider.get(), jsonProvider.get());
  }

  public static EndpointModule_ProvideRetrofitFactory create(EndpointModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    return new EndpointModule_ProvideRetrofitFactory(module, okHttpClientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(EndpointModule instance, OkHttpClient okHttpClient,
      Json json) {
    // A null Retrofit from the module throws NullPointerException rather than reaching the API
    // service factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, json));
  }
}
