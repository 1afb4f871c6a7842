/*
 * Supplies the menu feature's network service and its two in-memory caches. All three are
 * MenuScope bindings, so every class injected by the same MenuComponent gets the same instances.
 * The view models and cache commands therefore read and clear shared state.
 */
package de.torrotia.myhealth.menu.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.data.endpoint.ApiService
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu

@Module
class MenuModule {

    /**
     * Creates the service from the foundation's Retrofit instance, so it uses that instance's base
     * URL and client setup.
     */
    @MenuScope
    @Provides
    fun provideApiService(foundation: HukFoundation): ApiService =
        foundation.retrofit.create(ApiService::class.java)

    /**
     * Keys combine device type and menu type. Because Pair compares by value, the Services menu
     * gets a separate entry for each device type.
     */
    @MenuScope
    @Provides
    fun provideNavigationMenuCacheProvider() =
        KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>()

    /**
     * Same keying as the navigation cache, but per sub menu.
     */
    @MenuScope
    @Provides
    fun provideSubMenuCacheProvider() = KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>()

}
