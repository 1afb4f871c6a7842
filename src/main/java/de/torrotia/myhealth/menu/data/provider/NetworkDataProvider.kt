/*
 * Fetches the navigation menu and sub-menus over the network and turns them into model objects.
 * Each method passes its endpoint identifier to ApiRequestManager, which supplies the base URL and
 * token to a lambda that calls ApiService.getMenu. The response must have a successful body, which
 * is read as a string and passed to the matching parser object.
 */
package de.torrotia.myhealth.menu.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.menu.data.endpoint.ApiService
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu
import de.torrotia.myhealth.menu.data.parser.NavigationMenuResponseParser
import de.torrotia.myhealth.menu.data.parser.SubMenuResponseParser
import java.io.IOException
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService
) {
    @Throws(RequestFailedException::class, IOException::class)
    suspend fun retrieveNavigationMenu(
        identifier: EndpointIdentifier.NavigationMenu,
        deviceType: DeviceInformationEntity.DeviceType
    ): NavigationMenu {
        // The with block makes the parser the receiver, so this.parse below resolves to
        // NavigationMenuResponseParser.parse.
        return with(NavigationMenuResponseParser) {
            apiRequestManager
                .performRequest(identifier) { baseUrl, token ->
                    apiService
                        .getMenu(
                            authorization = "Bearer $token",
                            url = "$baseUrl?deviceType=${deviceType.name.lowercase()}"
                        )
                }
                .requireSuccessBody()
                .string()
                .let { this.parse(it) }
        }
    }

    /**
     * Same request flow as retrieveNavigationMenu, including the same getMenu call, but only the
     * identifier type and the parser differ.
     */
    @Throws(RequestFailedException::class, IOException::class)
    suspend fun retrieveSubMenu(
        identifier: EndpointIdentifier.SubMenu,
        deviceType: DeviceInformationEntity.DeviceType
    ): SubMenu {
        // Here this.parse resolves to SubMenuResponseParser.parse, so the body is read as a
        // SubMenu.
        return with(SubMenuResponseParser) {
            apiRequestManager
                .performRequest(identifier) { baseUrl, token ->
                    apiService
                        .getMenu(
                            authorization = "Bearer $token",
                            url = "$baseUrl?deviceType=${deviceType.name.lowercase()}"
                        )
                }
                .requireSuccessBody()
                .string()
                .let { this.parse(it) }
        }
    }
}
