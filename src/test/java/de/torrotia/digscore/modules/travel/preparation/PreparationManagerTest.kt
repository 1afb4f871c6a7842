/*
 * Tests PreparationManager and RealmEditableTabRepository against a real Realm under Robolectric.
 * setUp initialises Realm, deletes the file of a configuration built with DigsCoreRealmModule and
 * makes that configuration the default, so each test starts empty. The manager is built from the
 * three Realm repositories through the generated factories, without a component. The first test
 * imports tabs from JSON, edits the editable tab, destroys the manager and checks everything
 * through a second manager. The second test relies on deleteRealm succeeding only once no instance
 * remains open.
 */
package de.torrotia.digscore.modules.travel.preparation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.digscore.DigsCoreRealmModule
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository
import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository_Factory
import de.torrotia.digscore.modules.travel.preparation.entity.RealmItemRepository_Factory
import de.torrotia.digscore.modules.travel.preparation.entity.RealmStaticTabRepository_Factory
import de.torrotia.digscore.modules.travel.preparation.entity.StaticTab
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreparationManagerTest {

    /**
     * Tab 1 is static, with one section holding item 50; tab 2 is editable, with items 10 and 11.
     * The largest imported id is therefore 50, and the item added later is expected to get 51.
     */
    private val json = """
        {"staticTabs": [{"id": 1, "title": "Documents", "sections": [{"id": 5, "title": "Papers", "items": [{"id": 50, "title": "Visa"}]}]}],
         "editableTabs": [{"id": 2, "title": "Packing", "items": [{"id": 10, "title": "Passport"}, {"id": 11, "title": "Charger"}]}]}
    """

    /**
     * Each call builds a new manager over new repositories through the generated factories' create
     * and get.
     */
    private fun manager(): PreparationManager = PreparationManagerImpl_Factory.create(
        RealmEditableTabRepository_Factory.create(),
        RealmStaticTabRepository_Factory.create(),
        RealmItemRepository_Factory.create()
    ).get()

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val configuration = RealmConfiguration.Builder().modules(DigsCoreRealmModule()).build()
        // Deleting before setting the default gives each test an empty Realm file.
        Realm.deleteRealm(configuration)
        Realm.setDefaultConfiguration(configuration)
    }

    @Test
    fun savedItemsAreReadBackFromANewRealmInstance() {
        val first = manager()
        first.importTabs(json)
        val packing = first.getTab(2) as EditableTab
        first.addEditableItem(packing, Item(title = "Sunscreen"))
        // Item 10 is marked complete and item 11 removed; destroy then has to close the first
        // manager's Realm before the second manager reads.
        first.toggleCompleteStatus(first.getEditableItem(10)!!)
        first.removeEditableItem(packing, first.getEditableItem(11)!!)
        first.destroy()

        val second = manager()
        val items = (second.getTab(2) as EditableTab).items!!
        // Charger is gone and Sunscreen comes last, with id 51 and not completed, while Passport
        // keeps its completed flag.
        assertEquals(listOf("Passport", "Sunscreen"), items.map { it.title })
        assertEquals(51L, items.last().id)
        assertTrue(items.first().isCompleted)
        assertFalse(items.last().isCompleted)
        assertEquals("Visa", (second.getTab(1) as StaticTab).sections!!.single().items!!.single().title)
    }

    @Test
    fun aCreatedTabLeavesNoRealmOpenOnceTheRepositoryIsDestroyed() {
        val repository = RealmEditableTabRepository()
        assertEquals("Packing", repository.create(EditableTab(2, "Packing")).title)
        // destroy is the step under test; the assertion below holds only if it closed the
        // repository's Realm.
        repository.destroy()
        // a Realm that still has an open instance can't be deleted
        assertTrue(Realm.deleteRealm(Realm.getDefaultConfiguration()!!))
    }
}
