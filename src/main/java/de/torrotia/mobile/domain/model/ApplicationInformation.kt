/*
 * The two version properties read through to the DTO on each access rather than holding their own
 * copies.
 */
package de.torrotia.mobile.domain.model

import de.torrotia.mobile.data.model.ApplicationInformationDto
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting

/**
 * The stored version information together with the current application settings.
 */
data class ApplicationInformation(
    val information: ApplicationInformationDto,
    val applicationSetting: ApplicationSetting
) {
    val currentVersion: String
        get() = information.currentVersion

    /**
     * Null whenever the DTO holds no previous version.
     */
    val previousVersion: String?
        get() = information.previousVersion
}
