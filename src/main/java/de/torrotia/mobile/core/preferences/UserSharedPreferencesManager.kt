/*
 * Stores whether the travel preparation notification should be shown, as a boolean under the
 * shared key constant; it reads as true until set to false.
 */
package de.torrotia.mobile.core.preferences

import android.content.SharedPreferences

import javax.inject.Inject

class UserSharedPreferencesManager @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun isShowTravelPreparationNotification(): Boolean {
        return sharedPreferences.getBoolean(KEY_PREFERENCES_TRAVEL_PREPARATION_SHOW_NOTIFICATION, true)
    }

    fun setShowTravelPreparationNotification(showNotification: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_PREFERENCES_TRAVEL_PREPARATION_SHOW_NOTIFICATION, showNotification).apply()
    }
}
