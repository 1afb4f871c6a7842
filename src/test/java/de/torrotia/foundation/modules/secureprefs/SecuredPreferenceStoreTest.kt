/*
 * Tests SecuredPreferenceStore and RealmEncryptionHelper, with AndroidKeyStoreStandIn installed
 * before the store is initialised in each test. Values written through the Editor are read back
 * after init is called a second time, and the raw SharedPreferences file is inspected to show that
 * neither the key name nor the value is stored in plain form. The Realm key is checked for its
 * size and for being the same across two helper instances.
 */
package de.torrotia.foundation.modules.secureprefs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.torrotia.foundation.modules.persistence.realm.RealmEncryptionHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecuredPreferenceStoreTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        SecuredPreferenceStore.init(application, DefaultRecoveryHandler())
    }

    @Test
    fun valuesAreStoredEncryptedAndReadBack() {
        val store = SecuredPreferenceStore.getSharedInstance()
        // The calls chain because each put returns the editor; commit writes all three values at
        // once.
        store.Editor().putString("support_id", "support-42").putLong("last_shown", 7L).putBytes("raw", byteArrayOf(1, 2, 3)).commit()

        SecuredPreferenceStore.init(application, DefaultRecoveryHandler())
        val reopened = SecuredPreferenceStore.getSharedInstance()
        assertEquals("support-42", reopened.getString("support_id", null))
        assertEquals(7L, reopened.getLong("last_shown", 0L))
        assertArrayEquals(byteArrayOf(1, 2, 3), reopened.getBytes("raw"))
        // A key that was never written gives null for bytes.
        assertNull(reopened.getBytes("missing"))

        // secured_preference_store is the backing file; the plain key and the plain value must
        // both be absent from it.
        val stored = application.getSharedPreferences("secured_preference_store", Context.MODE_PRIVATE).all
        assertFalse(stored.keys.contains("support_id"))
        assertFalse(stored.values.contains("support-42"))
    }

    @Test
    fun realmKeyIsGeneratedOnceAndKept() {
        val key = RealmEncryptionHelper().getEncryptionKey()
        // Realm requires an encryption key of 64 bytes.
        assertEquals(64, key.size)
        // A second helper returns the same key, so the key is kept after the first call rather
        // than made anew.
        assertArrayEquals(key, RealmEncryptionHelper().getEncryptionKey())
    }
}
