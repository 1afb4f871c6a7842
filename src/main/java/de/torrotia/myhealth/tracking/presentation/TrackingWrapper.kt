/*
 * Exposes one object that changes Tracking's shared state: it replaces the per-category privacy
 * map and the logging flag, reads them back, forwards user identification to the dynatrace
 * provider and opens the log screen. Each privacy setter swaps in a whole new map instead of
 * editing one category, so the most recent call decides every category.
 */
package de.torrotia.myhealth.tracking.presentation

import android.content.Context
import android.content.Intent

import de.torrotia.myhealth.tracking.presentation.extensions.adobeTrackingProvider
import de.torrotia.myhealth.tracking.presentation.extensions.dynatraceTrackingProvider
import de.torrotia.tracking.presentation.external.Tracking
import de.torrotia.tracking.presentation.logging.LogPagesActivity

object TrackingWrapper {
    /**
     * When no dynatrace provider is registered, the safe call makes this do nothing.
     */
    fun identifyUser(userIdentifier: String) {
        Tracking.dynatraceTrackingProvider?.identifyUser(userIdentifier)
    }

    /**
     * Yields false when no adobe provider exists, or when its category is absent from the map or
     * mapped to any status other than ENABLED.
     */
    fun isFunctionalTrackingEnabled(): Boolean = Tracking.adobeTrackingProvider?.let {
        Tracking.privacyStatusesPerCategory[it.category] == Tracking.PrivacyStatus.ENABLED
    } ?: false

    fun isLoggingActive(): Boolean = Tracking.isLoggingEnabled

    fun setLoggingState(isEnabled: Boolean) {
        Tracking.isLoggingEnabled = isEnabled
    }

    /**
     * Only FUNCTIONAL differs from setTrackingEnabled; TECHNICAL stays ENABLED and MARKETING stays
     * DISABLED in both.
     */
    fun setTrackingDisabled() {
        Tracking.privacyStatusesPerCategory = mapOf(
            Tracking.Category.TECHNICAL to Tracking.PrivacyStatus.ENABLED,
            Tracking.Category.MARKETING to Tracking.PrivacyStatus.DISABLED,
            Tracking.Category.FUNCTIONAL to Tracking.PrivacyStatus.DISABLED,
        )
    }

    fun setTrackingEnabled() {
        Tracking.privacyStatusesPerCategory = mapOf(
            Tracking.Category.TECHNICAL to Tracking.PrivacyStatus.ENABLED,
            Tracking.Category.MARKETING to Tracking.PrivacyStatus.DISABLED,
            Tracking.Category.FUNCTIONAL to Tracking.PrivacyStatus.ENABLED,
        )
    }

    /**
     * With this map in place, isFunctionalTrackingEnabled returns false, since
     * CACHE_TRACKING_CALLS is not ENABLED.
     */
    fun setTrackingStatusUnknown() {
        Tracking.privacyStatusesPerCategory = mapOf(
            Tracking.Category.TECHNICAL to Tracking.PrivacyStatus.CACHE_TRACKING_CALLS,
            Tracking.Category.MARKETING to Tracking.PrivacyStatus.CACHE_TRACKING_CALLS,
            Tracking.Category.FUNCTIONAL to Tracking.PrivacyStatus.CACHE_TRACKING_CALLS,
        )
    }

    fun showTrackingLogList(context: Context) =
        context.startActivity(Intent(context, LogPagesActivity::class.java))
}
