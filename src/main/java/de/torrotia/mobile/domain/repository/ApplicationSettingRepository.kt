package de.torrotia.mobile.domain.repository

import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting

/**
 * Repository which provides access to the feature application settings.
 */
interface ApplicationSettingRepository {

    /**
     * Getting the current application settings for the feature modules.
     *
     * @return [ApplicationSetting] holding all application settings for the feature modules.
     */
    fun retrieveApplicationSetting() : ApplicationSetting

    /**
     * Updating the application settings for the feature modules.
     *
     * @param applicationSetting The [ApplicationSetting] that should applied.
     */
    fun updateApplicationSetting(applicationSetting: ApplicationSetting)
}
