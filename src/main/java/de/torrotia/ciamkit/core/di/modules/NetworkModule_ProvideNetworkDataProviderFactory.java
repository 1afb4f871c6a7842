/*
 * Produces the ciamkit NetworkDataProvider by handing a Retrofit instance to
 * NetworkModule.provideNetworkDataProvider. get requests Retrofit from retrofitProvider on each
 * call, so building the data provider also triggers whatever that provider does to build Retrofit.
 * The static helper calls the module method and converts a null return into a NullPointerException
 * through Preconditions.checkNotNullFromProvides.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.NetworkDataProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkDataProviderFactory implements Factory<NetworkDataProvider> {
  private final NetworkModule module;

  /**
   * Queried per get; a failure while building Retrofit surfaces from this factory's get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNetworkDataProviderFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkDataProvider get() {
    return provideNetworkDataProvider(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNetworkDataProviderFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNetworkDataProviderFactory(module, retrofitProvider);
  }

  public static NetworkDataProvider provideNetworkDataProvider(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataProvider(retrofit));
  }
}
