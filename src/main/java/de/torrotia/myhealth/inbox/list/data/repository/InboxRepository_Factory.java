/*
 * Creates InboxRepository instances by combining a NetworkDataProvider and a
 * PreferenceDataProvider. get() asks the network provider first and the preference provider
 * second, then builds the repository through newInstance. The factory holds only the two providers
 * and caches no result.
 */
package de.torrotia.myhealth.inbox.list.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.inbox.list.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.inbox.list.data.provider.PreferenceDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxRepository_Factory implements Factory<InboxRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<PreferenceDataProvider> preferenceDataProvider;

  public InboxRepository_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<PreferenceDataProvider> preferenceDataProvider) {
    this.networkDataProvider = networkDataProvider;
    this.preferenceDataProvider = preferenceDataProvider;
  }

  @Override
  public InboxRepository get() {
    // Because Java evaluates arguments left to right, a failure in the network provider means the
    // preference provider is never called.
    return newInstance(networkDataProvider.get(), preferenceDataProvider.get());
  }

  public static InboxRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<PreferenceDataProvider> preferenceDataProvider) {
    return new InboxRepository_Factory(networkDataProvider, preferenceDataProvider);
  }

  public static InboxRepository newInstance(NetworkDataProvider networkDataProvider,
      PreferenceDataProvider preferenceDataProvider) {
    return new InboxRepository(networkDataProvider, preferenceDataProvider);
  }
}
