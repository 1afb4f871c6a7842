/*
 * Assembles a Retrofit instance through NetworkModule.provideRetrofit from a Configuration and an
 * OkHttpClient. get reads configurationProvider first and okHttpClientProvider second, because
 * Java evaluates arguments left to right, and then calls the static helper. The helper calls the
 * module method and throws a NullPointerException if it returns null. Each get repeats both
 * provider reads, so a provider that builds its value anew also builds a new client or
 * configuration per Retrofit.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Configuration> configurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // If both providers depend on the same Configuration source, that source is asked once for the
    // Configuration here and possibly again inside the OkHttpClient provider.
    return provideRetrofit(module, configurationProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Configuration> configurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, configurationProvider, okHttpClientProvider);
  }

  /**
   * Static entry that callers with a ready Configuration and client can use without providers.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Configuration configuration,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(configuration, okHttpClient));
  }
}
