/*
 * Dagger Factory that turns a KeyStoreDataProvider, taken from a stored Provider, into a new
 * LinkRepositoryImpl on each get() call.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkRepositoryImpl_Factory implements Factory<LinkRepositoryImpl> {
  private final Provider<KeyStoreDataProvider> keyStoreDataProvider;

  public LinkRepositoryImpl_Factory(Provider<KeyStoreDataProvider> keyStoreDataProvider) {
    this.keyStoreDataProvider = keyStoreDataProvider;
  }

  @Override
  public LinkRepositoryImpl get() {
    return newInstance(keyStoreDataProvider.get());
  }

  public static LinkRepositoryImpl_Factory create(
      Provider<KeyStoreDataProvider> keyStoreDataProvider) {
    return new LinkRepositoryImpl_Factory(keyStoreDataProvider);
  }

  /**
   * Static path for callers that already hold a KeyStoreDataProvider and want the same
   * construction without going through a Provider.
   */
  public static LinkRepositoryImpl newInstance(KeyStoreDataProvider keyStoreDataProvider) {
    return new LinkRepositoryImpl(keyStoreDataProvider);
  }
}
