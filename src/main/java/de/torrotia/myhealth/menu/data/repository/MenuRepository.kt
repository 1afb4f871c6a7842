/*
 * Serves sub menus and navigation menus from key-value caches keyed by device type and menu type,
 * and falls back to the network on a miss, caching what it fetches. Before every lookup, a
 * service-permission check runs first: if the permission command reports a change, both caches are
 * emptied and the change flag is reset, so the following lookups refetch from the network. Errors
 * from that check are only tracked, so the lookup goes on regardless. Callers can also clear
 * either cache directly.
 */
package de.torrotia.myhealth.menu.data.repository

import android.app.Application
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand
import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu
import de.torrotia.myhealth.menu.data.provider.NetworkDataProvider
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.getDeviceType
import java.io.IOException
import javax.inject.Inject

class MenuRepository @Inject constructor(
    private val application: Application,
    private val subMenuCacheDataProvider: KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>,
    private val navigationMenuCacheDataProvider: KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>,
    private val networkDataProvider: NetworkDataProvider,
) {

    @Throws(RequestFailedException::class, IOException::class)
    suspend fun getSubmenu(type: SubMenuType): SubMenu {
        checkServicePermissionChange()
        // Pairing the current device type with the menu type gives each device type its own cached
        // copy; key.first passes that same device type to the network request.
        val key = application.getDeviceType() to type

        // On a miss the network result is stored under the key and returned; if the request
        // throws, the exception reaches the caller and nothing is cached.
        return subMenuCacheDataProvider.retrieve(key)
            ?: subMenuCacheDataProvider.cacheAndRetrieve(
                key = key,
                value = networkDataProvider.retrieveSubMenu(type.endpoint, key.first)
            )
    }

    @Throws(RequestFailedException::class, IOException::class)
    suspend fun getNavigationMenu(type: NavigationMenuType): NavigationMenu {
        checkServicePermissionChange()
        val key = application.getDeviceType() to type

        return navigationMenuCacheDataProvider.retrieve(key)
            ?: navigationMenuCacheDataProvider.cacheAndRetrieve(
                key = key,
                value = networkDataProvider.retrieveNavigationMenu(type.endpoint, key.first)
            )
    }


    private suspend fun checkServicePermissionChange() {
        try {
            /**
             * Service Permission changed?
             */
            val servicesChanged = ServicePermissionCommand(ServicePermissionCommand.ServicePermissionAction.Receive).execute()

            // Reset runs only after both caches are cleaned, so if cleaning throws, the change
            // flag stays set and the next lookup tries again.
            if (servicesChanged) {
                /**
                 * Yes - Clear caches
                 */
                subMenuCacheDataProvider.clean()
                navigationMenuCacheDataProvider.clean()

                /**
                 * Reset service permission changed
                 */
                ServicePermissionCommand(ServicePermissionCommand.ServicePermissionAction.Reset(true)).execute()
            }
        } catch (e: Throwable) {
            // The error is only tracked, so a failed check never blocks the menu lookup and leaves
            // the caches as they were.
            trackError(e)
        }
    }

    /**
     * Both flags default to true, so a call with no arguments empties both caches.
     */
    fun clearCache(navigationMenu: Boolean = true, subMenu: Boolean = true) {
        if (navigationMenu) {
            navigationMenuCacheDataProvider.clean()
        }
        if (subMenu) {
            subMenuCacheDataProvider.clean()
        }
    }

}
