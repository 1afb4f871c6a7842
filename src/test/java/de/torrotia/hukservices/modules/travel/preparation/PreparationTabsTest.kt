/*
 * Checks the seeded preparation tabs in one app start: the first tab's first titles, and a tick on
 * Passport or identity card stored and removed in Realm. It also checks the My list titles and an
 * info bar that, once closed, is gone after leaving and reopening the screen. The second test
 * long-presses a row, drags the pager a quarter page, and checks that the action mode's title
 * stays while the finger is down.
 */
package de.torrotia.hukservices.modules.travel.preparation

import android.widget.CheckBox
import androidx.viewpager.widget.ViewPager
import de.torrotia.digscore.modules.travel.preparation.entity.ItemCompleted
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.Host
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The seeded checklists, a tick and the info bar (each app start in a class of its own: a fresh process). */
@RunWith(RobolectricTestRunner::class)
// a tall phone, so that each list shows all its rows
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class], qualifiers = "h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreparationTabsTest {

    @get:Rule
    val app = TravelApp()
    private val screen = PreparationScreen(app)

    @Test
    fun tabsShowTheSeededChecklistsATickIsStoredAndAClosedInfoBarStaysClosed() {
        screen.open()
        val texts = app.host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Before the journey", "My list", "Documents", "Travel preparation checklist info title")))
        assertEquals(listOf("Passport or identity card", "Health insurance card"), screen.titles().take(2))

        // A tick is an ItemCompleted with the item's id in the default Realm; an unticked item has
        // none.
        fun ticked() = Realm.getDefaultInstance().where(ItemCompleted::class.java).equalTo("id", 111L).findFirst() != null
        val checkbox = screen.row("Passport or identity card").findViewById<CheckBox>(R.id.uiPreparationCheckbox)
        checkbox.performClick()
        // Checked with no wait, so the click must store the tick at once.
        assertTrue(checkbox.isChecked && ticked())
        checkbox.performClick()
        assertFalse(checkbox.isChecked || ticked())

        screen.showTab("My list")
        assertEquals(listOf("Sunscreen", "Phone charger", "Travel adapter"), screen.titles())

        check(app.host.tap("uiButtonInfoBarFixedClose"))
        app.host.back()
        // open only starts the menu when it is not on top, so this wait makes it reuse this one.
        app.host.await { app.host.top as? TravelMenuActivity }
        screen.open()
        // The reopened screen must no longer show the info bar's title.
        assertFalse("Travel preparation checklist info title" in app.host.texts())
    }

    @Test
    fun aDragTowardThePreviousTabKeepsTheSelectionsActionMode() {
        screen.open()
        screen.showTab("My list")
        screen.row("Phone charger")
        check(app.host.hold("Phone charger"))
        // The action mode's title for one selected item, built from the same string resource.
        val actionMode = app.host.top!!.getString(R.string.travel_preparation_personal_edit_selection, 1)
        app.host.await { app.host.texts().takeIf { actionMode in it } }
        // the finger moves the pages a quarter toward "Before the journey" and stays down
        val pager = app.host.top!!.findViewById<ViewPager>(R.id.uiPreparationViewPager)
        check(pager.beginFakeDrag())
        // width / 4 is the quarter; the pager stays in the drag until endFakeDrag.
        pager.fakeDragBy(pager.width / 4f)
        app.host.settle()
        assertTrue(app.host.texts().toString(), actionMode in app.host.texts())
        // the finger lifts and the selection is closed: the checklists' selection outlives the screen
        pager.endFakeDrag()
        app.host.back()
        app.host.await { app.host.texts().takeIf { actionMode !in it } }
    }
}
