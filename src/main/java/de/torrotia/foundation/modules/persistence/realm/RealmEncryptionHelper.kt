/*
 * Supplies the database and file encryption key: it reads the key from secured preferences,
 * otherwise it creates random bytes, stores them with commit and returns them.
 */
package de.torrotia.foundation.modules.persistence.realm

import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore
import java.security.SecureRandom

class RealmEncryptionHelper {

    private fun generateKey(): ByteArray {
        // Realm requires a 64-byte key; file encryption uses only the first 32.
        val key = ByteArray(64)
        SecureRandom().nextBytes(key)
        SecuredPreferenceStore
            .getSharedInstance()
            .Editor()
            .putBytes(PREFS_KEY_ENCRYPTION, key)
            .commit()
        return key
    }

    fun getEncryptionKey(): ByteArray {
        return SecuredPreferenceStore
            .getSharedInstance()
            .getBytes(PREFS_KEY_ENCRYPTION)
            ?: generateKey()
    }
}
