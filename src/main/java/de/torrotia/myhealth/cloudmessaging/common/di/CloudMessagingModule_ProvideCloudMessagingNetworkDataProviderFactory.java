/*
 * Exposes a NetworkDataProviderImpl to the graph as the NetworkDataProvider interface. get obtains
 * the Impl from its Provider and passes it to the module's
 * provideCloudMessagingNetworkDataProvider through the static helper, which null-checks the
 * module's answer. Code that asks for the interface therefore receives whatever the module maps
 * the Impl to.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProviderImpl;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideCloudMessagingNetworkDataProviderFactory implements Factory<NetworkDataProvider> {
  private final CloudMessagingModule module;

  // Supplies the concrete Impl. This Provider decides how often a new Impl is made, since the
  // factory adds no caching of its own.
  private final Provider<NetworkDataProviderImpl> providerProvider;

  public CloudMessagingModule_ProvideCloudMessagingNetworkDataProviderFactory(
      CloudMessagingModule module, Provider<NetworkDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkDataProvider get() {
    return provideCloudMessagingNetworkDataProvider(module, providerProvider.get());
  }

  public static CloudMessagingModule_ProvideCloudMessagingNetworkDataProviderFactory create(
      CloudMessagingModule module, Provider<NetworkDataProviderImpl> providerProvider) {
    return new CloudMessagingModule_ProvideCloudMessagingNetworkDataProviderFactory(module, providerProvider);
  }

  // If the module returns null for the given Impl, a NullPointerException is thrown here.
  public static NetworkDataProvider provideCloudMessagingNetworkDataProvider(
      CloudMessagingModule instance, NetworkDataProviderImpl provider) {
    // Static form taking the concrete Impl directly. The module's mapping to the interface is
    // passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingNetworkDataProvider(provider));
  }
}
