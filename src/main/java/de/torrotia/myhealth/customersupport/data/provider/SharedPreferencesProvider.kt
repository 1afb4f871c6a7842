/*
 * Stores and reads the support identifier in the foundation's secured preference store, under one
 * fixed key.
 */
package de.torrotia.myhealth.customersupport.data.provider

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore
import javax.inject.Inject

class SharedPreferencesProvider @Inject constructor(foundation: HukFoundation) {

    /**
     * The store is looked up once, at construction.
     */
    private val securedPreferences: SecuredPreferenceStore = foundation.securedPreferencesStore

    fun persistSupportIdentifier(identifier: String) {
        securedPreferences.Editor()
            .putString(SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER, identifier)
            .apply()
    }

    fun retrieveSupportIdentifier(): String? {
        // Passing null as the default means callers get null until an identifier has been
        // persisted.
        return securedPreferences.getString(SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER, null)
    }

    private companion object {
        const val SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER = "SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER"
    }
}
