/*
 * Reads and writes the app version, the interface mode and three boolean switches in one
 * SharedPreferences store, each under its own key. Every setter opens an editor, puts one value
 * and applies it, so the in-memory value changes at once while the disk write runs in the
 * background. When nothing has been stored, each boolean getter falls back to a default that
 * depends on the configured build type or is fixed.
 */
package de.torrotia.mobile.data.provider

import android.content.SharedPreferences
import de.torrotia.mobile.data.provider.support.KEY_PREFERENCES_APP_VERSION
import de.torrotia.mobile.data.provider.support.KEY_PREFERENCES_FORCE_EXTERNAL_BROWSER
import de.torrotia.mobile.data.provider.support.KEY_PREFERENCES_KEY_CERTIFICATE_PIN_ACTIVE
import de.torrotia.mobile.data.provider.support.KEY_PREFERENCES_SCREENSHOT_ALLOWANCE
import de.torrotia.mobile.data.provider.support.KEY_PREFERENCES_USER_INTERFACE_MODE_PREFERENCE
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration.BuildType
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import javax.inject.Inject

class SharedPreferencesProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val configuration: MyHealthConfiguration
) {
    /**
     * Returns null until setAppVersion has run once.
     */
    fun getAppVersion(): String? {
        return sharedPreferences.getString(KEY_PREFERENCES_APP_VERSION, null)
    }

    fun setAppVersion(appVersion: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_PREFERENCES_APP_VERSION, appVersion)
        editor.apply()
    }

    fun getUserInterfaceMode(): UserInterfaceModePreference? {
        val value = sharedPreferences.getString(KEY_PREFERENCES_USER_INTERFACE_MODE_PREFERENCE, null)
        // Maps the stored name back to an enum constant; a missing key or a name that matches no
        // constant yields null.
        return UserInterfaceModePreference.values().find { it.name == value }
    }

    fun setUserInterfaceMode(mode: UserInterfaceModePreference) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_PREFERENCES_USER_INTERFACE_MODE_PREFERENCE, mode.name)
        editor.apply()
    }

    /**
     * Without a stored value, pinning defaults to on for STAGE and PRODUCTION builds and to off
     * for every other build type.
     */
    fun isCertificatePinningActive(): Boolean {
        return sharedPreferences.getBoolean(
            KEY_PREFERENCES_KEY_CERTIFICATE_PIN_ACTIVE,
            configuration.buildType == BuildType.STAGE ||
                configuration.buildType == BuildType.PRODUCTION
        )
    }

    fun setCertificatePinningActive(isActive: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PREFERENCES_KEY_CERTIFICATE_PIN_ACTIVE, isActive)
        editor.apply()
    }

    /**
     * Without a stored value, screenshots default to allowed for STAGE, TEST and DEVELOP, so a
     * PRODUCTION build reads false until a value is set.
     */
    fun isScreenshotActive(): Boolean {
        return sharedPreferences.getBoolean(
            KEY_PREFERENCES_SCREENSHOT_ALLOWANCE,
            configuration.buildType == BuildType.STAGE ||
                configuration.buildType == BuildType.TEST ||
                configuration.buildType == BuildType.DEVELOP
        )
    }

    fun setScreenshotActive(isActive: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PREFERENCES_SCREENSHOT_ALLOWANCE, isActive)
        editor.apply()
    }

    /**
     * Defaults to false in every build type.
     */
    fun isExternalBrowserActive(): Boolean {
        return sharedPreferences.getBoolean(
            KEY_PREFERENCES_FORCE_EXTERNAL_BROWSER,
            false
        )
    }

    fun setExternalBrowserActive(isActive: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PREFERENCES_FORCE_EXTERNAL_BROWSER, isActive)
        editor.apply()
    }
}
