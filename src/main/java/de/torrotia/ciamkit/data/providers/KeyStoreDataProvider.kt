/*
 * Stores values in SharedPreferences under Base64-encoded key names. Strings are encrypted through
 * Cryptor on write and decrypted on read, while booleans are stored as given.
 */
package de.torrotia.ciamkit.data.providers

import android.content.SharedPreferences
import android.util.Base64

import de.torrotia.ciamkit.data.providers.support.Cryptor

import java.nio.charset.Charset

import javax.inject.Inject

class KeyStoreDataProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val cryptor: Cryptor
) {

    private fun getEncodedKey(key: String) =
        Base64.encodeToString(key.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)

    operator fun contains(key: String) = sharedPreferences.contains(getEncodedKey(key))

    /**
     * Returns false both for a stored false and for a missing key, so use contains to tell the two
     * apart.
     */
    fun getBoolean(key: String) = sharedPreferences.getBoolean(getEncodedKey(key), false)

    fun getString(key: String) =
        sharedPreferences.getString(getEncodedKey(key), null)?.let(cryptor::decrypt)

    /**
     * commit writes synchronously, so the value is persisted when the call returns. Its success
     * result is ignored.
     */
    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(getEncodedKey(key), value).commit()
    }

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(getEncodedKey(key), cryptor.encrypt(value)).commit()
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(getEncodedKey(key)).commit()
    }
}
