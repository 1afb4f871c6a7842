/*
 * Persists one flag in the injected SharedPreferences recording whether the notification
 * permission question has been clarified. Reads return false until a value is written, and writes
 * go through the KTX edit block, which applies them asynchronously.
 */
package de.torrotia.myhealth.onboarding.data.provider

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

class NotificationPermissionStatusProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val PREFERENCES_KEY = "KEY_PREFERENCES_NOTIFICATION_PERMISSION_HANDLED"
    }

    fun isNotificationPermissionClarified(): Boolean {
        return sharedPreferences.getBoolean(PREFERENCES_KEY, false)
    }

    fun setNotificationPermissionClarified(newState: Boolean) {
        sharedPreferences.edit {
            putBoolean(
                PREFERENCES_KEY,
                newState
            )
        }
    }
}
