/*
 * Exposes MenuModule.provideNavigationMenuCacheProvider as a Dagger Factory for a key-value cache
 * keyed by pairs of device type and navigation menu type. get delegates to the static method with
 * the stored module, and that method calls the module and rejects a null result. The factory holds
 * no cache instance itself; the menu component wraps it in DoubleCheck so one cache serves the
 * whole component.
 */
package de.torrotia.myhealth.menu.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity;
import de.torrotia.myhealth.menu.common.NavigationMenuType;
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuModule_ProvideNavigationMenuCacheProviderFactory implements Factory<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>> {
  private final MenuModule module;

  public MenuModule_ProvideNavigationMenuCacheProviderFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu> get(
      ) {
    // Without a memoizing wrapper, each call returns whatever the module method produces at that
    // moment, possibly a new cache.
    return provideNavigationMenuCacheProvider(module);
  }

  public static MenuModule_ProvideNavigationMenuCacheProviderFactory create(MenuModule module) {
    return new MenuModule_ProvideNavigationMenuCacheProviderFactory(module);
  }

  public static KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu> provideNavigationMenuCacheProvider(
      MenuModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing cache surfaces here rather than in a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationMenuCacheProvider());
  }
}
