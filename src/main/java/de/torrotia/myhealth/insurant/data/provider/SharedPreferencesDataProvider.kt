/*
 * Gives the foundation's secured preference store a simple key-value interface for single strings
 * and string sets. Each write opens an editor, changes one key and finishes with apply. Set
 * changes read the stored set, change it, then write the whole set back under the same key.
 */
package de.torrotia.myhealth.insurant.data.provider

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore
import javax.inject.Inject

class SharedPreferencesDataProvider @Inject constructor(foundation: HukFoundation) {

    private val sharedPreferences: SecuredPreferenceStore = foundation.securedPreferencesStore

    fun createOrUpdate(key: String, value: String) {
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    fun addToStringSet(key: String, value: String) {
        // A missing key starts from an empty set, so adding the first value creates the entry.
        val set = sharedPreferences.getStringSet(key, mutableSetOf()) ?: mutableSetOf()
        set.add(value)
        with(sharedPreferences.edit()) {
            putStringSet(key, set)
            apply()
        }
    }

    fun deleteFromStringSet(key: String, value: String) {
        val set = sharedPreferences.getStringSet(key, mutableSetOf()) ?: mutableSetOf()
        // Removing a value that is not in the set writes the set back unchanged.
        set.remove(value)
        with(sharedPreferences.edit()) {
            putStringSet(key, set)
            apply()
        }
    }

    fun delete(key: String) {
        with(sharedPreferences.edit()) {
            remove(key)
            apply()
        }
    }

    fun retrieve(key: String): String? = sharedPreferences.getString(key, null)
    /**
     * A missing key reads as an empty set, never null.
     */
    fun retrieveStringSet(key: String): Set<String> = sharedPreferences.getStringSet(key, setOf()) ?: setOf()

    companion object {
        const val CURRENT_PARTNER_ID = "KEY_PREFERENCES_CURRENT_PARTNER_ID"
        const val DISABLED_INSURANT_PARTNER_IDS = "KEY_PREFERENCES_INSURANT_FILTERED_ITEMS"
    }
}
