/*
 * Creates UserRepository instances by combining a user cache provider with a NetworkDataProvider,
 * both resolved through providers. get() queries both on each call and routes them through
 * newInstance, the same constructor call that direct callers can use without providers.
 */
package de.torrotia.myhealth.user.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.user.data.model.User;
import de.torrotia.myhealth.user.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  // Supplies the cache side; whether repositories share one cache depends on how this provider was
  // wired.
  private final Provider<ItemCacheDataProvider<User>> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  public UserRepository_Factory(Provider<ItemCacheDataProvider<User>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public UserRepository get() {
    // The cache provider is queried before the network provider, and the result is a new
    // repository on each call.
    return newInstance(cacheDataProvider.get(), networkDataProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<ItemCacheDataProvider<User>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    return new UserRepository_Factory(cacheDataProvider, networkDataProvider);
  }

  public static UserRepository newInstance(ItemCacheDataProvider<User> cacheDataProvider,
      NetworkDataProvider networkDataProvider) {
    // No null checks; both arguments go to the constructor unchanged.
    return new UserRepository(cacheDataProvider, networkDataProvider);
  }
}
