/*
 * Implements Dagger's Factory for ContactRepository, whose only dependency is a
 * NetworkDataProvider. The get method fetches that dependency from the provider and passes it to
 * the static newInstance. Code that already holds a provider instance can call newInstance
 * directly.
 */
package de.torrotia.myhealth.contact.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.contact.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  public ContactRepository_Factory(Provider<NetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public ContactRepository get() {
    // No instance is cached, so every call builds a new repository around whatever the provider
    // returns at that moment.
    return newInstance(networkDataProvider.get());
  }

  public static ContactRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider) {
    return new ContactRepository_Factory(networkDataProvider);
  }

  public static ContactRepository newInstance(NetworkDataProvider networkDataProvider) {
    return new ContactRepository(networkDataProvider);
  }
}
