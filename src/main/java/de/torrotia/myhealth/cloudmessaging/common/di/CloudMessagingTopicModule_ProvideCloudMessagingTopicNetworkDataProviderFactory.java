/*
 * Presents a TopicNetworkDataProviderImpl as the TopicNetworkDataProvider interface through
 * CloudMessagingTopicModule. get resolves the Impl from its Provider. The static
 * provideCloudMessagingTopicNetworkDataProvider then passes it to the module and null-checks the
 * interface value that comes back.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProviderImpl;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicModule_ProvideCloudMessagingTopicNetworkDataProviderFactory implements Factory<TopicNetworkDataProvider> {
  private final CloudMessagingTopicModule module;

  // This Provider decides how many Impl instances exist, since the factory adds no caching of its
  // own.
  private final Provider<TopicNetworkDataProviderImpl> providerProvider;

  public CloudMessagingTopicModule_ProvideCloudMessagingTopicNetworkDataProviderFactory(
      CloudMessagingTopicModule module,
      Provider<TopicNetworkDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TopicNetworkDataProvider get() {
    return provideCloudMessagingTopicNetworkDataProvider(module, providerProvider.get());
  }

  // Gives the same result as calling the constructor. The arguments are only stored, not resolved,
  // so creating the factory never triggers construction of the Impl.
  public static CloudMessagingTopicModule_ProvideCloudMessagingTopicNetworkDataProviderFactory create(
      CloudMessagingTopicModule module,
      Provider<TopicNetworkDataProviderImpl> providerProvider) {
    return new CloudMessagingTopicModule_ProvideCloudMessagingTopicNetworkDataProviderFactory(module, providerProvider);
  }

  // If the module returns null, a NullPointerException is thrown here.
  public static TopicNetworkDataProvider provideCloudMessagingTopicNetworkDataProvider(
      CloudMessagingTopicModule instance, TopicNetworkDataProviderImpl provider) {
    // Static path for code already holding the Impl. The module's result passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingTopicNetworkDataProvider(provider));
  }
}
