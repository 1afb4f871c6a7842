/*
 * Supplies InboxViewerRepository objects for Dagger: each get() takes a NetworkDataProvider from
 * the stored provider and hands it to the repository constructor through newInstance.
 */
package de.torrotia.myhealth.inbox.viewer.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.inbox.viewer.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxViewerRepository_Factory implements Factory<InboxViewerRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  public InboxViewerRepository_Factory(Provider<NetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public InboxViewerRepository get() {
    // A new repository is built on every call; whether the NetworkDataProvider is shared depends
    // only on what the provider returns.
    return newInstance(networkDataProvider.get());
  }

  public static InboxViewerRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider) {
    // The provider is only stored here and is not called until get().
    return new InboxViewerRepository_Factory(networkDataProvider);
  }

  public static InboxViewerRepository newInstance(NetworkDataProvider networkDataProvider) {
    return new InboxViewerRepository(networkDataProvider);
  }
}
