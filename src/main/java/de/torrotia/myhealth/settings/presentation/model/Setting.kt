/*
 * Models every row a settings screen can show as a closed set of variants, so a `when` over a
 * Setting can cover all cases. Most variants carry string resource IDs for their text, and status
 * variants add an isActive flag.
 */
package de.torrotia.myhealth.settings.presentation.model

import androidx.annotation.StringRes
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity

sealed class Setting {
    class OperatingSystemSettings(
        @StringRes val title: Int,
        @StringRes val description: Int
    ) : Setting()

    class Consent(val consent: ConsentEntity) : Setting()

    class Notification(
        @StringRes val title: Int,
        @StringRes val description: Int
    ) : Setting()

    /**
     * isActive holds the state the row shows; the same shape repeats for the tracking log and
     * certificate pinning statuses.
     */
    class ScreenshotStatus(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val isActive: Boolean
    ) : Setting()

    class TrackingLogStatus(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val isActive: Boolean
    ) : Setting()

    class CertificatePinningStatus(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val isActive: Boolean
    ) : Setting()

    class TrackingLog(
        @StringRes val title: Int,
        @StringRes val description: Int
    ) : Setting()

    class TrackCrash(
        @StringRes val title: Int,
        @StringRes val description: Int
    ) : Setting()

    class Legal(@StringRes val title: Int) : Setting()

    /**
     * One shared instance, since it carries no data.
     */
    data object License : Setting()

    class UserInterfaceMode(@StringRes val title: Int) : Setting()

    /**
     * Holds ready-made strings rather than resource IDs.
     */
    class ApplicationInformation(
        val name: String,
        val operatingSystem: String,
        val operatingSystemVersion: String
    ) : Setting()
}
