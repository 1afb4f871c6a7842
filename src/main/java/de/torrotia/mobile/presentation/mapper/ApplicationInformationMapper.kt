/*
 * Builds the presentation-layer ApplicationInformationEntity from the domain
 * ApplicationInformation. Version fields and the application setting are copied through, and the
 * remaining fields come from the Application: device type from the tablet check, screen density,
 * the app-name string resource and a build type chosen from flavour checks.
 */
package de.torrotia.mobile.presentation.mapper

import android.app.Application
import de.torrotia.mobile.R
import de.torrotia.mobile.common.extensions.isDevelop
import de.torrotia.mobile.common.extensions.isRelease
import de.torrotia.mobile.common.extensions.isStage
import de.torrotia.mobile.core.util.isTablet
import de.torrotia.mobile.domain.model.ApplicationInformation
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity.BuildType
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity.DeviceType
import de.torrotia.myhealth.uikit.presentation.extensions.screenDensity

class ApplicationInformationMapper(private val application: Application) {

    fun mapApplicationInformationDto(applicationInformation: ApplicationInformation) =
        ApplicationInformationEntity(
            currentVersion = applicationInformation.currentVersion,
            previousVersion = applicationInformation.previousVersion,
            deviceInformation = DeviceInformationEntity(
                deviceType = if (application.isTablet()) DeviceType.TABLET else DeviceType.SMARTPHONE,
                density = application.screenDensity()
            ),
            applicationName = application.getString(R.string.app_name),
            versioncode = 106,
            buildType = when {
                // The first matching branch wins, so order settles overlaps: release and not stage
                // gives PRODUCTION, release and stage falls through to STAGE, and a build matching
                // none of release, stage or develop becomes TEST.
                application.isRelease() && !application.isStage() -> BuildType.PRODUCTION
                application.isStage() -> BuildType.STAGE
                application.isDevelop() -> BuildType.DEVELOP
                else -> BuildType.TEST
            },
            applicationSetting = applicationInformation.applicationSetting
        )
}
