/*
 * Invalidates the authentication tokens behind the selected menus: it collects the navigation
 * and/or sub-menu types, looks up each type's endpoint scope in the app configuration, and hands
 * the distinct scopes to AuthenticationWrapper at once.
 */
package de.torrotia.myhealth.menu.presentation.command

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.MenuType
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

class MenuTokenCachesInvalidationCommand(
    private val navigationMenu: Boolean,
    private val subMenu: Boolean
) : VoidCommand() {

    @Inject internal lateinit var appConfiguration: AppConfiguration

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        val menuTypes = mutableListOf<MenuType>()
        // With both flags false the list is empty, so an empty scope list is passed.
        if (navigationMenu) menuTypes += NavigationMenuType.values()
        if (subMenu) menuTypes += SubMenuType.values()

        try {
            // Invalidate the tokens of the distinct scopes used by the selected menus' endpoints
            AuthenticationWrapper.doInvalidate(menuTypes
                    .mapNotNull { appConfiguration.getEndpointOrNull(it.endpoint)?.scope }
                    .distinct())
        } catch (e: Throwable) {
            // Failures, including a read of an uninjected appConfiguration inside the try, are
            // tracked rather than rethrown.
            e.trackError()
        }
    }

}
