/*
 * Builds ImprintRepository objects for Dagger from two providers: a String item cache and a
 * NetworkDataProvider. create stores the two providers, and get resolves them and hands the values
 * to newInstance. newInstance calls the ImprintRepository constructor with the cache first and the
 * network provider second.
 */
package de.torrotia.myhealth.settings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.settings.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImprintRepository_Factory implements Factory<ImprintRepository> {
  private final Provider<ItemCacheDataProvider<String>> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  public ImprintRepository_Factory(Provider<ItemCacheDataProvider<String>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public ImprintRepository get() {
    // The cache provider is resolved before the network provider, and every call yields a fresh
    // ImprintRepository rather than a shared one.
    return newInstance(cacheDataProvider.get(), networkDataProvider.get());
  }

  public static ImprintRepository_Factory create(
      Provider<ItemCacheDataProvider<String>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    return new ImprintRepository_Factory(cacheDataProvider, networkDataProvider);
  }

  public static ImprintRepository newInstance(ItemCacheDataProvider<String> cacheDataProvider,
      NetworkDataProvider networkDataProvider) {
    return new ImprintRepository(cacheDataProvider, networkDataProvider);
  }
}
