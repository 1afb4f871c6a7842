/*
 * Builds TopicNetworkDataProviderImpl objects from a provider of the foundation object and a
 * provider of TopicRequestProvider. The constructor or create stores the providers, and get()
 * resolves both and delegates to newInstance, which calls the constructor.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.TopicRequestProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicNetworkDataProviderImpl_Factory implements Factory<TopicNetworkDataProviderImpl> {
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<TopicRequestProvider> requestProvider;

  /**
   * The providers are stored unchecked, so a null one only fails once get() runs.
   */
  public TopicNetworkDataProviderImpl_Factory(
      Provider<HukFoundation> foundationProvider,
      Provider<TopicRequestProvider> requestProvider) {
    this.foundationProvider = foundationProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public TopicNetworkDataProviderImpl get() {
    // Every call resolves the foundation provider first, then the request provider, and returns a
    // new TopicNetworkDataProviderImpl.
    return newInstance(foundationProvider.get(), requestProvider.get());
  }

  public static TopicNetworkDataProviderImpl_Factory create(
      Provider<HukFoundation> foundationProvider,
      Provider<TopicRequestProvider> requestProvider) {
    return new TopicNetworkDataProviderImpl_Factory(foundationProvider, requestProvider);
  }

  public static TopicNetworkDataProviderImpl newInstance(
      HukFoundation foundation,
      TopicRequestProvider requestProvider) {
    return new TopicNetworkDataProviderImpl(foundation, requestProvider);
  }
}
