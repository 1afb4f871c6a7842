/*
 * Opens a Realm whose configuration names only HukFoundationRealmModule, writes a
 * ServiceTextCategory holding one ServiceText and reads both back. It then checks that Item, a
 * class outside that module, is refused both when queried and when written, with the schema error
 * message.
 */
package io.realm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.foundation.modules.persistence.realm.HukFoundationRealmModule
import de.torrotia.foundation.modules.text.entity.ServiceText
import de.torrotia.foundation.modules.text.entity.ServiceTextCategory
import io.realm.exceptions.RealmException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmModuleMediatorTest {

    /** The module's mediator decides the schema: its classes are stored, a class of another module is refused. */
    @Test
    fun aModuleConfigurationHoldsOnlyItsMediatorsClasses() {
        // Realm.init must run before a RealmConfiguration.Builder is used.
        Realm.init(ApplicationProvider.getApplicationContext())
        val configuration = RealmConfiguration.Builder().modules(HukFoundationRealmModule()).build()
        // use closes the Realm instance when the block ends, even if an assertion fails.
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(ServiceTextCategory("faq", RealmList<ServiceText>().apply { add(ServiceText("faq-1")) })) }
            assertEquals(listOf("faq-1"), realm.where(ServiceTextCategory::class.java).findAll().single { it.identifier == "faq" }.texts.map { it.identifier })
            // Exactly one matching ServiceText proves that the nested text was stored once.
            assertEquals(1, realm.where(ServiceText::class.java).findAll().count { it.identifier == "faq-1" })

            val refused = assertThrows(RealmException::class.java) { realm.where(Item::class.java) }
            assertEquals("class ${Item::class.java.name} is not part of the schema for this Realm.", refused.message)
            // The write runs inside a transaction, so the exception comes from the schema check
            // and not from a missing transaction.
            realm.executeTransaction { assertThrows(RealmException::class.java) { it.copyToRealmOrUpdate(Item(title = "Visa")) } }
        }
    }
}
