/*
 * Stores whether the bill-acquisition disclosure must still be shown, in the foundation's secured
 * preference store.
 */
package de.torrotia.commons.billmanagement.data.provider

import javax.inject.Inject

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore

class DisclosureSharedPreferencesProvider @Inject constructor(foundation: HukFoundation) {

    private val sharedPreferences: SecuredPreferenceStore = foundation.securedPreferencesStore

    /**
     * If no value has been saved yet, the fallBack value is returned, which is true by default.
     */
    fun isDisclosureRequired(fallBack: Boolean = true): Boolean {
        return sharedPreferences.getBoolean(KEY_DISCLOSURE_REQUIRED, fallBack)
    }

    fun setDisclosureRequired(disclosureRequired: Boolean) {
        // The editor is opened, written and applied in one expression, so the value is persisted
        // by apply() after the with block returns the editor.
        with(sharedPreferences.edit()) {
            putBoolean(KEY_DISCLOSURE_REQUIRED, disclosureRequired)
        }.apply()
    }

}

private const val KEY_DISCLOSURE_REQUIRED = "BILL_ACQUISITION_DISCLOSURE_REQUIRED"
