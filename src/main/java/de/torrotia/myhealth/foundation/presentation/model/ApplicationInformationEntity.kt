/*
 * Holds the app's version, build type, device data and settings, and derives a display version
 * string and a tablet flag from them.
 */
package de.torrotia.myhealth.foundation.presentation.model

data class ApplicationInformationEntity(
    val currentVersion: String,
    val previousVersion: String?,
    val deviceInformation: DeviceInformationEntity,
    val applicationName: String,
    val versioncode: Int,
    val buildType: BuildType,
    val applicationSetting: ApplicationSetting
) {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var currentActivityName: String? = null

    /**
     * For example, currentVersion "1.2" with versioncode 5 gives "1.2 (5)".
     */
    val applicationVersion: String
        get() = "$currentVersion ($versioncode)"

    val isTablet: Boolean
        get() = deviceInformation.deviceType == DeviceInformationEntity.DeviceType.TABLET

    enum class BuildType {
        DEVELOP,
        TEST,
        STAGE,
        PRODUCTION
    }
}
