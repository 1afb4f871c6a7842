/*
 * Builds InsurantRepository instances for Dagger from three providers: a network data provider, a
 * shared-preferences data provider and an item cache of Insurants. create only wraps the
 * providers. get pulls one value from each provider in constructor order and passes them to
 * newInstance, which calls the repository constructor directly. The factory stores no repository,
 * so each get call constructs a new one unless a caller wraps this factory in a memoizing
 * provider.
 */
package de.torrotia.myhealth.insurant.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.insurant.data.model.Insurants;
import de.torrotia.myhealth.insurant.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.insurant.data.provider.SharedPreferencesDataProvider;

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
public final class InsurantRepository_Factory implements Factory<InsurantRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider;

  private final Provider<ItemCacheDataProvider<Insurants>> cacheInsurantProvider;

  public InsurantRepository_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider,
      Provider<ItemCacheDataProvider<Insurants>> cacheInsurantProvider) {
    this.networkDataProvider = networkDataProvider;
    this.sharedPreferencesDataProvider = sharedPreferencesDataProvider;
    this.cacheInsurantProvider = cacheInsurantProvider;
  }

  @Override
  public InsurantRepository get() {
    // Every call asks all three providers again, so whether two repositories share a dependency
    // depends only on how that provider was bound.
    return newInstance(networkDataProvider.get(), sharedPreferencesDataProvider.get(), cacheInsurantProvider.get());
  }

  public static InsurantRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider,
      Provider<ItemCacheDataProvider<Insurants>> cacheInsurantProvider) {
    return new InsurantRepository_Factory(networkDataProvider, sharedPreferencesDataProvider, cacheInsurantProvider);
  }

  // Lets a caller that already holds the three concrete dependencies build the repository without
  // providers; get delegates here.
  public static InsurantRepository newInstance(NetworkDataProvider networkDataProvider,
      SharedPreferencesDataProvider sharedPreferencesDataProvider,
      ItemCacheDataProvider<Insurants> cacheInsurantProvider) {
    return new InsurantRepository(networkDataProvider, sharedPreferencesDataProvider, cacheInsurantProvider);
  }
}
