/*
 * Builds CloudMessagingTopicRepositoryImpl objects from a TopicNetworkDataProvider provider,
 * resolving it on every get() and constructing a new repository through newInstance.
 */
package de.torrotia.myhealth.cloudmessaging.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudMessagingTopicRepositoryImpl_Factory implements Factory<CloudMessagingTopicRepositoryImpl> {
  /**
   * Holds the topic interface type rather than an implementation; the concrete object is whatever
   * the supplied provider returns.
   */
  private final Provider<TopicNetworkDataProvider> networkDataProvider;

  public CloudMessagingTopicRepositoryImpl_Factory(
      Provider<TopicNetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public CloudMessagingTopicRepositoryImpl get() {
    return newInstance(networkDataProvider.get());
  }

  public static CloudMessagingTopicRepositoryImpl_Factory create(
      Provider<TopicNetworkDataProvider> networkDataProvider) {
    return new CloudMessagingTopicRepositoryImpl_Factory(networkDataProvider);
  }

  /**
   * Lets a caller pass a resolved TopicNetworkDataProvider directly, skipping the stored provider.
   */
  public static CloudMessagingTopicRepositoryImpl newInstance(
      TopicNetworkDataProvider networkDataProvider) {
    return new CloudMessagingTopicRepositoryImpl(networkDataProvider);
  }
}
