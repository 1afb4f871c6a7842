/*
 * Builds CloudMessagingRepositoryImpl objects from a NetworkDataProvider provider. get() resolves
 * the provider and passes the result through newInstance to the constructor, giving a new
 * repository on each call.
 */
package de.torrotia.myhealth.cloudmessaging.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudMessagingRepositoryImpl_Factory implements Factory<CloudMessagingRepositoryImpl> {
  /**
   * Typed to the NetworkDataProvider interface, so the implementation the repository receives
   * depends on how the provider passed in is bound.
   */
  private final Provider<NetworkDataProvider> networkDataProvider;

  public CloudMessagingRepositoryImpl_Factory(
      Provider<NetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public CloudMessagingRepositoryImpl get() {
    return newInstance(networkDataProvider.get());
  }

  public static CloudMessagingRepositoryImpl_Factory create(
      Provider<NetworkDataProvider> networkDataProvider) {
    return new CloudMessagingRepositoryImpl_Factory(networkDataProvider);
  }

  public static CloudMessagingRepositoryImpl newInstance(
      NetworkDataProvider networkDataProvider) {
    return new CloudMessagingRepositoryImpl(networkDataProvider);
  }
}
