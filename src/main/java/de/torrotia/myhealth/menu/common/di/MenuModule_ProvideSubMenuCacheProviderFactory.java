/*
 * Exposes MenuModule.provideSubMenuCacheProvider as a Dagger Factory for a key-value cache keyed
 * by pairs of device type and sub-menu type. get passes the stored module to the static method,
 * which calls the module and rejects null. The factory keeps no instance itself; the menu
 * component wraps it in DoubleCheck so that all repositories share one cache.
 */
package de.torrotia.myhealth.menu.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity;
import de.torrotia.myhealth.menu.common.SubMenuType;
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu;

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
public final class MenuModule_ProvideSubMenuCacheProviderFactory implements Factory<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>> {
  private final MenuModule module;

  public MenuModule_ProvideSubMenuCacheProviderFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu> get(
      ) {
    // Each call goes back to the module method, so only a memoizing wrapper guarantees a single
    // cache.
    return provideSubMenuCacheProvider(module);
  }

  public static MenuModule_ProvideSubMenuCacheProviderFactory create(MenuModule module) {
    return new MenuModule_ProvideSubMenuCacheProviderFactory(module);
  }

  public static KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu> provideSubMenuCacheProvider(
      MenuModule instance) {
    // A null result from the module throws NullPointerException here instead of reaching a
    // MenuRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideSubMenuCacheProvider());
  }
}
