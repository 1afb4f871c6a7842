/*
 * Maps between the ApplicationSetting model and the individual preference entries, reading all
 * four on retrieval and writing all four on update.
 */
package de.torrotia.mobile.data.repository

import de.torrotia.mobile.data.provider.SharedPreferencesProvider
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting
import javax.inject.Inject

class ApplicationSettingRepositoryImpl @Inject constructor(
    private val sharedPreferenceProvider: SharedPreferencesProvider
) : ApplicationSettingRepository {
    override fun retrieveApplicationSetting(): ApplicationSetting {
        // Each unset flag takes its build-type default, and a missing or unknown interface mode
        // becomes LIGHT, so every field is filled.
        return ApplicationSetting(
            sharedPreferenceProvider.isScreenshotActive(),
            sharedPreferenceProvider.isExternalBrowserActive(),
            sharedPreferenceProvider.isCertificatePinningActive(),
            sharedPreferenceProvider.getUserInterfaceMode() ?: UserInterfaceModePreference.LIGHT
        )
    }

    /**
     * Each setter applies its own editor, so the four values are saved as separate writes, and a
     * later retrieve still sees them at once.
     */
    override fun updateApplicationSetting(applicationSetting: ApplicationSetting) {
        sharedPreferenceProvider.setScreenshotActive(applicationSetting.isScreenshotAllowed)
        sharedPreferenceProvider.setCertificatePinningActive(applicationSetting.isCertificatePinningActive)
        sharedPreferenceProvider.setExternalBrowserActive(applicationSetting.isBrowserExternal)
        sharedPreferenceProvider.setUserInterfaceMode(applicationSetting.userInterfaceMode)
    }
}
