package de.torrotia.mobile.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import de.torrotia.mobile.R
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultContract
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main screen's menus as served (seed tiles whose action is an app identifier): a tile's tap
 * goes through the MainActivity's NavigationMenuActionHandler to its feature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuActionTest {

    @get:Rule
    val signedIn = SignedInApp()
    private val host get() = signedIn.host
    private lateinit var main: Activity

    @Test
    fun eachMenuIdentifierOpensItsFeature() {
        main = signedIn.signIn()

        tab(R.string.navigation_item_label_settings, "Support-ID")
        // the two settings screens are the main screen's own routes: the top bar shows their title
        for ((tile, title) in listOf("Allgemeine Einstellungen" to R.string.general_label_setting, "Profil und Daten" to R.string.label_profile_screen)) {
            tap(tile)
            host.await { host.texts().takeIf { main.getString(title) in it } }
            tab(R.string.navigation_item_label_settings, "Support-ID")
        }
        assertOpens("Support-ID", "de.torrotia.myhealth.customersupport.presentation.ui.SupportIdentifierActivity")
        assertOpens("Kontaktformular", "de.torrotia.myhealth.contact.presentation.ui.ContactMenuActivity")

        tab(R.string.navigation_item_label_services, "Reisen")
        assertOpens("Reisen", "de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity")
        assertOpens("Leistungsfinder", "de.torrotia.myhealth.serviceguide.presentation.ui.ServiceGuideActivity")
        assertOpens("Gesundheitsportal", "de.torrotia.myhealth.healthportal.presentation.ui.HealthPortalActivity")
        assertOpens("Rückenfit", "de.torrotia.myhealth.backtraining.presentation.ui.BackTrainingActivity")
        // notifications are on, so no permission request comes first
        assertOpens("Nachrichten", "de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity")
        // both bill tiles share one feature onboarding (seed): it comes first, and its confirmation opens the bills
        for ((tile, identifier, screen) in listOf(
            Triple("Rechnungsübersicht", FeatureOnboardingIdentifier.BillManagement, "SubmissionListActivity"),
            Triple("Neue Rechnung", FeatureOnboardingIdentifier.BillSubmission, "BillCreationActivity"),
        )) {
            val onboarding = assertOpens(tile, "de.torrotia.myhealth.featureonboarding.presentation.ui.FeatureOnboardingActivity")
            shadowOf(main).receiveResult(onboarding, Activity.RESULT_OK, Intent().putExtra(FeatureOnboardingResultContract.BUNDLE_KEY_IDENTIFIER, identifier))
            assertEquals(tile, "de.torrotia.commons.billmanagement.presentation.ui.activity.$screen", nextStarted().component?.className)
        }

        tab(R.string.navigation_item_label_huk_coburg, "Meine Verträge")
        assertOpens("Meine Verträge", "de.torrotia.myhealth.contract.presentation.ui.ContractActivity")
        // the sign-in's pages in the browser, with the way back into the app
        for ((tile, callback) in listOf("Vertrag verknüpfen" to DeepLinkRoot.Account.ContractLink, "Konto entsperren" to DeepLinkRoot.Account.Unlock)) {
            tap(tile)
            val browser = nextStarted()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            // the sign-in's single sign-on page, which goes on to the CIAM page, which comes back by the app's link
            val target = Uri.parse(Uri.parse(browser.dataString).getQueryParameter("redirect_uri"))
            assertTrue(target.toString(), target.toString().startsWith("${signedIn.server.baseUrl()}/pages/ciam_"))
            assertEquals(callback.value, target.getQueryParameter("redirect_uri"))
        }
    }

    @Test
    fun theInboxTileAsksForNotificationsFirstWhileTheyAreOff() {
        main = signedIn.signIn()
        // as on a first start on Android 13 or later: notifications stay off until the user allows them
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        tab(R.string.navigation_item_label_services, "Nachrichten")
        tap("Nachrichten")
        assertEquals("(permission POST_NOTIFICATIONS: Allow | Deny)", host.await { host.prompts.shown() })
        host.tap("Allow")
        host.await { host.top?.takeIf { it.javaClass.name == "de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity" } }
    }

    @Test
    fun backFromTheContractLinkPageSignsInAgainIntoANewMainScreen() {
        main = signedIn.signIn()
        tab(R.string.navigation_item_label_huk_coburg, "Vertrag verknüpfen")
        tap("Vertrag verknüpfen")
        host.await { host.otherApp }
        // the browser in front: the main screen behind it takes no tap
        assertFalse(host.tap("Vertrag verknüpfen"))
        host.back()
        // signed in again behind the kit's page, the main screen is recreated and comes to the front on its tab
        host.await { (host.top as? MainActivity)?.takeIf { it != main && it.lifecycle.currentState == Lifecycle.State.RESUMED } }
        host.await { host.tap("Vertrag verknüpfen").takeIf { it } }
    }

    /** Taps the tab, then waits for its menu to show [tile]. */
    private fun tab(label: Int, tile: String) {
        check(host.tap(main.getString(label)))
        host.await { host.texts().takeIf { tile in it } }
    }

    private fun tap(tile: String) = check(host.tap(tile)) { "no tile $tile: ${host.texts()}" }

    private fun assertOpens(tile: String, activity: String): Intent {
        tap(tile)
        return nextStarted().also { assertEquals(tile, activity, it.component?.className) }
    }

    /** Runs the main looper with its clock until the app starts an activity (which stays unstarted). */
    private fun nextStarted(): Intent {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            shadowOf(main.application).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing started: ${host.texts()}")
    }
}
