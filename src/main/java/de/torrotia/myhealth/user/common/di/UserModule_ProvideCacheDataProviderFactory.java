/*
 * Adapts UserModule.provideCacheDataProvider to the Factory interface, so each get() delegates to
 * the module method on the module held since construction.
 */
package de.torrotia.myhealth.user.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.user.data.model.User;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserModule_ProvideCacheDataProviderFactory implements Factory<ItemCacheDataProvider<User>> {
  private final UserModule module;

  public UserModule_ProvideCacheDataProviderFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public ItemCacheDataProvider<User> get() {
    // No caching: repeated calls invoke the module each time; single-instance behavior has to come
    // from a wrapper.
    return provideCacheDataProvider(module);
  }

  public static UserModule_ProvideCacheDataProviderFactory create(UserModule module) {
    return new UserModule_ProvideCacheDataProviderFactory(module);
  }

  public static ItemCacheDataProvider<User> provideCacheDataProvider(UserModule instance) {
    // Throws when the module returns null, so consumers never receive a null cache provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataProvider());
  }
}
