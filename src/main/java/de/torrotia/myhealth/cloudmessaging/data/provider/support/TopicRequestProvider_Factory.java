/*
 * Supplies TopicRequestProvider objects, each wrapping a CloudMessagingTopicApiService taken from
 * the single stored provider.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingTopicApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicRequestProvider_Factory implements Factory<TopicRequestProvider> {
  /**
   * Queried once per get() call, so this factory does not cache the service.
   */
  private final Provider<CloudMessagingTopicApiService> apiServiceProvider;

  public TopicRequestProvider_Factory(
      Provider<CloudMessagingTopicApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TopicRequestProvider get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TopicRequestProvider_Factory create(
      Provider<CloudMessagingTopicApiService> apiServiceProvider) {
    return new TopicRequestProvider_Factory(apiServiceProvider);
  }

  /**
   * get() routes through here, so this is the only place in this class where the
   * TopicRequestProvider constructor is called.
   */
  public static TopicRequestProvider newInstance(CloudMessagingTopicApiService apiService) {
    return new TopicRequestProvider(apiService);
  }
}
