/*
 * Groups the app's settings; every field is a var, so values can change in place, which also
 * changes equals and hashCode.
 */
package de.torrotia.myhealth.foundation.presentation.model

import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference

data class ApplicationSetting(
    var isScreenshotAllowed: Boolean,
    var isBrowserExternal: Boolean,
    var isCertificatePinningActive: Boolean,
    var userInterfaceMode: UserInterfaceModePreference)
