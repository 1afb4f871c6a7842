/*
 * Works the travel services menu as a user does, through the rule's host. Each test opens the
 * menu, taps by shown text or id name, and waits with await, which steps the app every 50 ms until
 * its lambda gives a non-null value. A tap inside await has takeIf turn its false into null, so it
 * is retried until the target shows. The tests open every card and come back, pass the diseases
 * and countries disclaimers, and search both lists. They also keep a search over a recreation and
 * check that an emergency number starts the dialer with its tel: address.
 */
package de.torrotia.hukservices.modules.travel.menu

import android.content.Intent
import androidx.lifecycle.Lifecycle
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.travel.country.presentation.ui.detail.CountryDetailActivity
import de.torrotia.myhealth.travel.country.presentation.ui.list.CountryActivity
import de.torrotia.myhealth.travel.country.presentation.ui.sos.CountrySosActivity
import de.torrotia.myhealth.travel.disease.presentation.ui.DiseaseActivity
import de.torrotia.mobile.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The host's DeviceStorage shadow reports the files folder's free space as the storage's
 * allocatable bytes, and the application is created on first use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class TravelMenuTest {

    @get:Rule
    val app = TravelApp()

    @Test
    fun eachCardOpensItsScreenDiseasesAndCountriesAfterTheirDisclaimer() {
        app.openTravelMenu()
        val host = app.host
        // Waits for the last card's title, then checks the same snapshot for all five.
        val cards = host.await { host.texts().takeIf { "Diseases" in it } }
        assertTrue(cards.toString(), cards.containsAll(listOf("Emergency contact (24h)", "SOS numbers", "Travel preparation", "Countries", "Diseases")))

        // Returns to the menu after each card, so the next one is tapped there. A disclaimer
        // button, when named, is tapped once it shows, and screen is matched with isInstance on
        // the top activity.
        fun open(card: String, disclaimerButton: String?, screen: Class<*>) {
            check(host.tap(card))
            disclaimerButton?.let { button -> host.await { host.tap(button).takeIf { it } } }
            host.await { host.top?.takeIf(screen::isInstance) }
            host.back()
            host.await { host.top as? TravelMenuActivity }
        }
        open("Diseases", "Next", DiseaseActivity::class.java)
        open("Countries", "Next", CountryActivity::class.java)
        open("SOS numbers", null, CountrySosActivity::class.java)
        open("Travel preparation", null, PreparationActivity::class.java)
        // until location is granted and its use confirmed, the emergency card asks first
        open("Emergency contact (24h)", "Travel information location confirm title", EmergencyActivity::class.java)
    }

    /** Opens the card's screen through its disclaimer and waits for it to show [texts]. */
    private fun openAfterDisclaimer(card: String, vararg texts: String): List<String> {
        app.openTravelMenu()
        val host = app.host
        host.await { host.tap(card).takeIf { it } }
        host.await { host.tap("Next").takeIf { it } }
        // Returns the snapshot that holds all of texts; with none given, it returns the first one
        // taken.
        return host.await { host.texts().takeIf { it.containsAll(texts.toList()) } }
    }

    @Test
    fun diseasesListShowsAndItsSearchNarrowsIt() {
        searchDiseasesForHep()
    }

    /** Opens the diseases, searches them for "hep" and waits for the list to narrow to Hepatitis A. */
    private fun searchDiseasesForHep() {
        openAfterDisclaimer("Diseases", "Dengue-Fieber", "Hepatitis A")
        val host = app.host
        // tap finds the search view by its id name, and settle lets it open its field before
        // typing.
        check(host.tap("uiSearchView"))
        host.settle()
        check(host.type("search_src_text", "hep"))
        host.await { host.texts().takeIf { "Hepatitis A" in it && "Dengue-Fieber" !in it } }
    }

    @Test
    fun diseasesSearchStaysAfterTheScreenIsRecreated() {
        searchDiseasesForHep()
        val host = app.host
        val diseases = host.top as DiseaseActivity
        diseases.recreate()
        // recreate builds a new activity, so the wait is for a DiseaseActivity other than the old
        // one that has reached RESUMED.
        host.await { (host.top as? DiseaseActivity)?.takeIf { it != diseases && it.lifecycle.currentState == Lifecycle.State.RESUMED } }
        host.settle()
        val shown = host.texts()
        // Checked once without waiting, so a search lost in the recreation fails here rather than
        // being waited out.
        assertTrue(shown.toString(), "Hepatitis A" in shown && "Dengue-Fieber" !in shown)
    }

    @Test
    fun countryListShowsEveryCountryOnOneScreen() {
        openAfterDisclaimer("Countries", "Spanien", "Italien", "Thailand")
        // once the flags have loaded: a flag as tall as the screen would leave one row in sight
        app.host.settle()
        val shown = app.host.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Spanien", "Italien", "Thailand")))
    }

    @Test
    fun eachCountryFoundBySearchOpensItsDetail() {
        openAfterDisclaimer("Countries")
        val host = app.host
        // Taps the search view once the country list is on top; a false tap makes takeIf give
        // null, and await tries again.
        host.await { (host.top as? CountryActivity)?.takeIf { host.tap("uiSearchView") } }
        // their information texts have 11, 3 and 4 lines (seed), against the row's limit of 5
        for ((search, country, text) in listOf(
            Triple("span", "Spanien", "Gilt in staatlichen Einrichtungen."),
            Triple("thai", "Thailand", "Eine Auslandsreisekrankenversicherung wird empfohlen."),
            Triple("ital", "Italien", "Nachts hat eine Notdienst-Apotheke geöffnet.")
        )) {
            // type replaces the field's text, so each round searches for its own query alone.
            check(host.type("search_src_text", search))
            host.await { host.tap(country).takeIf { it } }
            // The detail's text need only be contained in one shown text.
            host.await { (host.top as? CountryDetailActivity)?.takeIf { host.texts().any { text in it } } }
            host.back()
            host.await { host.top as? CountryActivity }
        }
    }

    @Test
    fun aCountrysEmergencyNumberOpensTheDialerOnATouch() {
        openAfterDisclaimer("Countries", "Thailand")
        val host = app.host
        host.settle()
        check(host.tap("Thailand"))
        // the number listens to touches only (a tap gesture), not to clicks
        host.await { (host.top as? CountryDetailActivity)?.takeIf { host.tap("Travel country detail emergency call: 1669") } }
        // Read before any further await or settle, because each step takes the next started
        // activity off the queue and launches it. For this intent, which has no component, that
        // opens another app.
        val dial = shadowOf(host.top!!.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1669", dial.dataString)
    }

    @Test
    fun anSosNumberOpensTheDialer() {
        app.openTravelMenu()
        val host = app.host
        host.await { host.texts().takeIf { "SOS numbers" in it } }
        check(host.tap("SOS numbers"))
        host.await { host.texts().takeIf { "Thailand" in it } }
        host.settle()
        check(host.tap("Thailand"))
        // As above, the dial intent is read before another step takes it off the queue.
        val dial = shadowOf(host.top!!.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1669", dial.dataString)
    }
}
