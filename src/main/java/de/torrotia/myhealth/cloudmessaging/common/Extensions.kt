package de.torrotia.myhealth.cloudmessaging.common

import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

/**
 * @return Indicator if the application is running in a debug mode (develop or test environment)
 */
fun ApplicationInformationEntity.BuildType.isDebug(): Boolean =
    this == ApplicationInformationEntity.BuildType.DEVELOP
            || this == ApplicationInformationEntity.BuildType.TEST
