/*
 * Creates LocalPageRepository objects on top of a LocalPageStorageProvider. The only field is a
 * Provider of that storage provider, and get resolves it afresh and hands it to the repository
 * constructor, so each get builds a new repository over whatever the Provider yields.
 */
package de.torrotia.myhealth.submission.datastore.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.datastore.data.provider.LocalPageStorageProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPageRepository_Factory implements Factory<LocalPageRepository> {
  private final Provider<LocalPageStorageProvider> providerProvider;

  public LocalPageRepository_Factory(Provider<LocalPageStorageProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public LocalPageRepository get() {
    // No caching happens here; two get calls give two distinct repositories.
    return newInstance(providerProvider.get());
  }

  public static LocalPageRepository_Factory create(
      Provider<LocalPageStorageProvider> providerProvider) {
    return new LocalPageRepository_Factory(providerProvider);
  }

  public static LocalPageRepository newInstance(LocalPageStorageProvider provider) {
    return new LocalPageRepository(provider);
  }
}
