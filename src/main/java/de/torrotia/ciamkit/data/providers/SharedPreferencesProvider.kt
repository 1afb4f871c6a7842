/*
 * Reads and writes plain string preferences under Base64-encoded key names. It uses the same key
 * encoding as KeyStoreDataProvider but stores values without encryption.
 */
package de.torrotia.ciamkit.data.providers

import android.content.SharedPreferences
import android.util.Base64

import java.nio.charset.Charset

import javax.inject.Inject

class SharedPreferencesProvider @Inject constructor(
        private val sharedPreferences: SharedPreferences
) {

    private fun getEncodedKey(key: String) =
            Base64.encodeToString(key.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String) =
            sharedPreferences.getString(getEncodedKey(key), null)

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(getEncodedKey(key), value).commit()
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(getEncodedKey(key)).commit()
    }
}
