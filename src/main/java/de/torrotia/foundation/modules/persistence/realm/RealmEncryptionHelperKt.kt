/*
 * Preference name under which RealmEncryptionHelper stores and reads the encryption key.
 */
@file:JvmName("RealmEncryptionHelperKt")

package de.torrotia.foundation.modules.persistence.realm

const val PREFS_KEY_ENCRYPTION = "prefs_key_encryption"
