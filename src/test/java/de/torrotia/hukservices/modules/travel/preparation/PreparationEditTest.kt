/*
 * Creates, edits and again creates items on the My list tab through PreparationEditActivity. After
 * each save it checks both the titles on the page and the stored list, where a new item is
 * appended after the seeded three.
 */
package de.torrotia.hukservices.modules.travel.preparation

import android.view.View
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.mobile.R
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
class PreparationEditTest {

    @get:Rule
    val app = TravelApp()
    private val screen = PreparationScreen(app)
    /**
     * Read from the rule on each use.
     */
    private val host get() = app.host

    @Test
    fun anItemIsCreatedWithItsTitleOnOneLineAndCappedThenEditedAndAnotherCreatedFromTheToolbar() {
        screen.open()
        screen.showTab("My list")
        check(host.tap("uiPreparationItemAdd"))
        host.await { host.top as? PreparationEditActivity }
        // a line break is kept as a space, and the title ends after 3000 characters
        check(host.type("uiPreparationItemContent", "a".repeat(2998) + "\nbcd"))
        // The keyboard's action key on the field saves the item, as the return to the tab screen
        // shows.
        check(host.enter("uiPreparationItemContent"))
        host.await { host.top as? PreparationActivity }
        // 2998 a's, the break as a space and bcd make 3002 characters; cut at 3000, that leaves
        // 2998 a's, a space and b.
        val created = "a".repeat(2998) + " b"
        host.await { screen.titles().takeIf { created in it } }
        assertEquals(listOf("Sunscreen", "Phone charger", "Travel adapter", created), screen.storedEditableTitles())

        // The row's title view is clicked directly, not through tap.
        screen.row("Phone charger").findViewById<View>(R.id.uiPreparationItemTitle).performClick()
        host.await { host.top as? PreparationEditActivity }
        // texts shows a field as its id name in brackets followed by its text, so this waits for
        // the item's title to be loaded.
        host.await { host.texts().takeIf { "[uiPreparationItemContent] Phone charger" in it } }
        check(host.type("uiPreparationItemContent", "Two phone chargers"))
        // saved with the toolbar's action
        host.await { host.tap("uiPreparationItemSave").takeIf { it } }
        host.await { screen.titles().takeIf { "Two phone chargers" in it } }
        assertEquals(listOf("Sunscreen", "Two phone chargers", "Travel adapter", created), screen.storedEditableTitles())

        // the add button takes one tap a second
        host.settle()
        check(host.tap("uiPreparationItemAdd"))
        // The edit screen is kept to look up the add screen's title string.
        val edit = host.await { host.top as? PreparationEditActivity }
        // the toolbar shows the screen's title
        host.await { host.texts().takeIf { edit.getString(R.string.travel_preparation_personal_add_title) in it } }
        check(host.type("uiPreparationItemContent", "Sun hat"))
        host.await { host.tap("uiPreparationItemSave").takeIf { it } }
        host.await { screen.titles().takeIf { "Sun hat" in it } }
        // The new item goes last, after the long title.
        assertEquals(listOf("Sunscreen", "Two phone chargers", "Travel adapter", created, "Sun hat"), screen.storedEditableTitles())
    }
}
