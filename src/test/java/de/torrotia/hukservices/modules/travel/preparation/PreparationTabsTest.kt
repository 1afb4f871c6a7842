package de.torrotia.hukservices.modules.travel.preparation

import android.widget.CheckBox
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

        fun ticked() = Realm.getDefaultInstance().where(ItemCompleted::class.java).equalTo("id", 111L).findFirst() != null
        val checkbox = screen.row("Passport or identity card").findViewById<CheckBox>(R.id.uiPreparationCheckbox)
        checkbox.performClick()
        assertTrue(checkbox.isChecked && ticked())
        checkbox.performClick()
        assertFalse(checkbox.isChecked || ticked())

        screen.showTab("My list")
        assertEquals(listOf("Sunscreen", "Phone charger", "Travel adapter"), screen.titles())

        check(app.host.tap("uiButtonInfoBarFixedClose"))
        app.host.back()
        app.host.await { app.host.top as? TravelMenuActivity }
        screen.open()
        assertFalse("Travel preparation checklist info title" in app.host.texts())
    }
}
