package de.torrotia.hukservices.modules.travel

import androidx.test.core.app.ApplicationProvider
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler
import de.torrotia.testsupport.freshProcess
import org.junit.rules.ExternalResource
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app as the user starts it (test classes with MyHealthApplication, a lazy application and
 * the host's device storage):
 * the stand-in server, then [openTravelMenu] starts from the launcher (app configuration, module
 * initialisation), signs the user in through onboarding and opens the travel services menu as the
 * main menu's "travel" identifier does.
 */
class TravelApp : ExternalResource() {

    lateinit var server: StubServer
    val host by lazy { Host(ApplicationProvider.getApplicationContext()) }

    override fun before() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        freshProcess()
    }

    override fun after() {
        server.stop()
        System.clearProperty("stub.server.url")
    }

    fun openTravelMenu(): TravelMenuActivity {
        // signed in through onboarding, as the user does
        host.signInThroughOnboarding()
        NavigationMenuActionHandler {}.handleAppIdentifier(host.top!!, "travel")
        return host.await { host.top as? TravelMenuActivity }
    }
}
