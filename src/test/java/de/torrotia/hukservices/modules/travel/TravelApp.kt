package de.torrotia.hukservices.modules.travel

import androidx.test.core.app.ApplicationProvider
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.testsupport.loginToKit
import org.junit.rules.ExternalResource
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app as the user starts it (test classes with MyHealthApplication, a lazy application and
 * the host's device storage):
 * the stand-in server, then [openTravelMenu] starts from the launcher (app configuration, module
 * initialisation), signs the user in through the kit and opens the travel services menu as the
 * main menu's "travel" identifier does.
 */
class TravelApp : ExternalResource() {

    lateinit var server: StubServer
    val host by lazy { Host(ApplicationProvider.getApplicationContext()) }

    override fun before() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("stub.server.url")
    }

    fun openTravelMenu(): TravelMenuActivity {
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
        // signed in through the kit the app configured at its start
        loginToKit()
        NavigationMenuActionHandler {}.handleAppIdentifier(host.top!!, "travel")
        return host.await { host.top as? TravelMenuActivity }
    }
}
