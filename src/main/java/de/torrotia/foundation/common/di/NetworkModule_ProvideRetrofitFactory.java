/*
 * Supplies Retrofit instances for dependency injection by pairing a NetworkModule with providers
 * for an OkHttpClient and a Jackson ObjectMapper. get() resolves both providers at call time and
 * passes the values, with the held module, to the static provideRetrofit, which delegates to the
 * module's own provideRetrofit. The static create and provideRetrofit let callers build the
 * factory or obtain a Retrofit without holding a factory instance. Nothing is cached here, so each
 * get() asks both providers and the module again.
 */
package de.torrotia.foundation.common.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> jacksonObjectMapperProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> jacksonObjectMapperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jacksonObjectMapperProvider = jacksonObjectMapperProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is read before the mapper provider, and both are read again on every
    // call.
    return provideRetrofit(module, okHttpClientProvider.get(), jacksonObjectMapperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> jacksonObjectMapperProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, jacksonObjectMapperProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      ObjectMapper jacksonObjectMapper) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, jacksonObjectMapper));
  }
}
