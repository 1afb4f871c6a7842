/*
 * Lists the three navigation menus, each tying its endpoint to a tracking page section and a
 * reload action. The internal tracking fields are visible only inside this module, so other
 * modules see just the endpoint.
 */
package de.torrotia.myhealth.menu.common

import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier

/**
 * A when over this enum can be exhaustive without an else branch.
 */
enum class NavigationMenuType(
    override val endpoint: EndpointIdentifier.NavigationMenu,
    internal val pageSection: TrackingIdentifier.Section,
    internal val reloadUserAction: TrackingIdentifier.Action,
) : MenuType {
    Services(EndpointIdentifier.NavigationMenu.SERVICES, TrackingIdentifier.Section.Services, TrackingIdentifier.Action.NavigationMenu.ReloadServices),
    Insurance(EndpointIdentifier.NavigationMenu.INSURANCE, TrackingIdentifier.Section.HUK, TrackingIdentifier.Action.NavigationMenu.ReloadInsurance),
    Settings(EndpointIdentifier.NavigationMenu.SETTINGS, TrackingIdentifier.Section.Settings, TrackingIdentifier.Action.NavigationMenu.ReloadSettings)
}
