/*
 * Builds MenuRepository objects for Dagger from four providers: the Application, a cache of
 * SubMenu values keyed by a pair of device type and sub-menu type, a cache of NavigationMenu
 * values keyed by device type and navigation-menu type, and the menu NetworkDataProvider. create()
 * wraps the providers once. Each get() then pulls one value from every provider and passes them to
 * newInstance, which runs the constructor. The factory keeps no instance of its own, so every
 * get() returns a new repository unless the caller memoizes it.
 */
package de.torrotia.myhealth.menu.data.repository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity;
import de.torrotia.myhealth.menu.common.NavigationMenuType;
import de.torrotia.myhealth.menu.common.SubMenuType;
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu;
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu;
import de.torrotia.myhealth.menu.data.provider.NetworkDataProvider;

import javax.inject.Provider;

import kotlin.Pair;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<Application> applicationProvider;

  // The two cache fields differ only in key and value types. Swapping them in a constructor call
  // would not compile, which keeps sub-menu data and navigation-menu data apart.
  private final Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>> subMenuCacheDataProvider;

  private final Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>> navigationMenuCacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  public MenuRepository_Factory(Provider<Application> applicationProvider,
      Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>> subMenuCacheDataProvider,
      Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>> navigationMenuCacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    this.applicationProvider = applicationProvider;
    this.subMenuCacheDataProvider = subMenuCacheDataProvider;
    this.navigationMenuCacheDataProvider = navigationMenuCacheDataProvider;
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public MenuRepository get() {
    // Each get() calls all four providers in parameter order, Application first. Whether those
    // values are shared or fresh depends only on the providers passed to create().
    return newInstance(applicationProvider.get(), subMenuCacheDataProvider.get(), navigationMenuCacheDataProvider.get(), networkDataProvider.get());
  }

  public static MenuRepository_Factory create(Provider<Application> applicationProvider,
      Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>> subMenuCacheDataProvider,
      Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>> navigationMenuCacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider) {
    return new MenuRepository_Factory(applicationProvider, subMenuCacheDataProvider, navigationMenuCacheDataProvider, networkDataProvider);
  }

  // Static entry point for callers that already hold the four values. It skips the providers
  // entirely and adds no null checks of its own.
  public static MenuRepository newInstance(Application application,
      KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu> subMenuCacheDataProvider,
      KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu> navigationMenuCacheDataProvider,
      NetworkDataProvider networkDataProvider) {
    return new MenuRepository(application, subMenuCacheDataProvider, navigationMenuCacheDataProvider, networkDataProvider);
  }
}
