package de.torrotia.hukservices.modules.travel

import android.app.Application
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.testsupport.loginToKit
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app as the user starts it (test classes with MyHealthApplication, a lazy application and
 * [de.torrotia.testsupport.DeviceStorage]):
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
        // a device with room to spare (DeviceStorage measures the host's storage volume)
        ShadowStatFs.registerStats(ApplicationProvider.getApplicationContext<Application>().filesDir, 1 shl 20, 1 shl 19, 1 shl 19)
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }.let { onboarding ->
            // the starts so far are the host's (the kit's login looks for its own)
            shadowOf(onboarding).clearNextStartedActivities()
        }
        loginToKit()
        NavigationMenuActionHandler {}.handleAppIdentifier(host.top!!, "travel")
        return host.await { host.top as? TravelMenuActivity }
    }

    /** Taps the button that shows [text] in the dialog on screen. */
    fun tapInDialog(text: String) {
        val dialog: Dialog = host.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var button = find(dialog.window!!.decorView) ?: throw AssertionError("no \"$text\" in the dialog")
        while (!button.isClickable) button = button.parent as View
        check(button.performClick())
    }
}
