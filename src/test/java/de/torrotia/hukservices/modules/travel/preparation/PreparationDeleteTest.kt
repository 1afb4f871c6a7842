/*
 * Deletes items from the editable My list tab in two ways: a swipe on one row, then a long press
 * and a tap that select two rows for the action mode's delete. After each, the page and the stored
 * titles must both have lost them.
 */
package de.torrotia.hukservices.modules.travel.preparation

import org.junit.Assert.assertEquals
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.Host
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
// a tall phone, so that each list shows all its rows
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class], qualifiers = "h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreparationDeleteTest {

    @get:Rule
    val app = TravelApp()
    private val screen = PreparationScreen(app)

    @Test
    fun itemsAreDeletedBySwipeAndBySelectionInActionMode() {
        screen.open()
        screen.showTab("My list")
        // Waits for the row to be bound, so the swipe finds it.
        screen.row("Sunscreen")
        check(app.host.swipe("Sunscreen"))
        app.host.await { screen.titles().takeIf { "Sunscreen" !in it } }
        assertEquals(listOf("Phone charger", "Travel adapter"), screen.storedEditableTitles())

        // a long press starts the selection, a tap adds to it
        check(app.host.hold("Phone charger"))
        check(app.host.tap("Travel adapter"))
        // The delete button is tapped by its id name once the action mode shows it.
        app.host.await { app.host.tap("uiActionModeMassDelete").takeIf { it } }
        app.host.await { screen.titles().takeIf { it.isEmpty() } }
        assertEquals(emptyList<String>(), screen.storedEditableTitles())
    }
}
