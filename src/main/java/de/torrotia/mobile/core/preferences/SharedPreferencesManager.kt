/*
 * Reads and writes three app-wide values in an injected SharedPreferences: an optional insurance
 * number, a screenshot flag whose default comes from a boolean resource, and a travel location
 * confirmation flag. Every write goes through apply, which updates the in-memory values at once,
 * saves to disk in the background and returns no result.
 */
package de.torrotia.mobile.core.preferences

import android.content.Context
import android.content.SharedPreferences

import de.torrotia.mobile.R
import de.torrotia.mobile.common.di.qualifier.ApplicationContext

import javax.inject.Inject

private const val KEY_PREFERENCES_INSURANCE_NUMBER = "PREF_KEY_INSURANCE_NUMBER"

private const val KEY_PREFERENCES_SCREENSHOT_ALLOWANCE = "KEY_PREFERENCES_SCREENSHOT_ALLOWANCE"

private const val KEY_PREFERENCES_TRAVEL_LOCATION_INFORMATION_CONFIRMED = "KEY_PREFERENCES_TRAVEL_LOCATION_INFORMATION_CONFIRMED"

class SharedPreferencesManager @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {

    fun containsInsuranceNumber(): Boolean {
        return sharedPreferences.contains(KEY_PREFERENCES_INSURANCE_NUMBER)
    }

    /**
     * Returns null when no number is stored; containsInsuranceNumber answers the same question
     * without reading the value.
     */
    fun getInsuranceNumber(): String? {
        return sharedPreferences.getString(KEY_PREFERENCES_INSURANCE_NUMBER, null)
    }

    fun isScreenshotAllowed(): Boolean {
        // Until a value is stored under this key, the answer comes from the boolean resource
        // allowScreenshots; no method in this class writes the key.
        return sharedPreferences.getBoolean(KEY_PREFERENCES_SCREENSHOT_ALLOWANCE, context.resources.getBoolean(R.bool.allowScreenshots))
    }

    fun isTravelLocationInformationConfirmed(): Boolean {
        return sharedPreferences.getBoolean(KEY_PREFERENCES_TRAVEL_LOCATION_INFORMATION_CONFIRMED, false)
    }

    fun removeInsuranceNumber() {
        sharedPreferences.edit().remove(KEY_PREFERENCES_INSURANCE_NUMBER).apply()
    }

    fun setInsuranceNumber(insuranceNumber: String) {
        sharedPreferences.edit().putString(KEY_PREFERENCES_INSURANCE_NUMBER, insuranceNumber).apply()
    }

    /**
     * Only ever stores true; this class offers no way to set the flag back to false.
     */
    fun setTravelLocationInformationConfirmed() {
        sharedPreferences.edit().putBoolean(KEY_PREFERENCES_TRAVEL_LOCATION_INFORMATION_CONFIRMED, true).apply()
    }
}
