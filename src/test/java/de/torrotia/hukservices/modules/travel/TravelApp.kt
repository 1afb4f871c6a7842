package de.torrotia.hukservices.modules.travel

import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.AppStart
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler

/**
 * The app as the user starts it ([AppStart]); [openTravelMenu] starts it from the launcher (app
 * configuration, module initialisation), signs the user in through onboarding and opens the travel
 * services menu as the main menu's "travel" identifier does.
 */
class TravelApp : AppStart() {

    fun openTravelMenu(): TravelMenuActivity {
        // signed in through onboarding, as the user does
        host.signInThroughOnboarding()
        NavigationMenuActionHandler {}.handleAppIdentifier(host.top!!, "travel")
        return host.await { host.top as? TravelMenuActivity }
    }
}
