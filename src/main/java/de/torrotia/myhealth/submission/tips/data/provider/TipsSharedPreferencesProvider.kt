/*
 * Keeps the time the tips were last shown as one long value in the foundation's secured preference
 * store, under a fixed key.
 */
package de.torrotia.myhealth.submission.tips.data.provider

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore

import javax.inject.Inject

class TipsSharedPreferencesProvider @Inject constructor(
    foundation: HukFoundation
) {

    private val sharedPreferences: SecuredPreferenceStore =
        foundation.securedPreferencesStore

    /**
     * Returns fallBack, 0 by default, when no value has been stored yet.
     */
    fun getTipsLastShown(fallBack: Long = 0L): Long {
        return sharedPreferences.getLong( KEY_TIPS_LAST_SHOWN, fallBack)
    }

    fun setTipsLastShown(timeStamp: Long) {
        with(sharedPreferences.edit()) {
            putLong(KEY_TIPS_LAST_SHOWN, timeStamp)
            apply()
        }
    }

}

/**
 * Both the getter and the setter use this key, so renaming it leaves previously stored values
 * unread.
 */
private const val KEY_TIPS_LAST_SHOWN = "BILL_ACQUISITION_KEY_TIPS_LAST_SHOWN"
