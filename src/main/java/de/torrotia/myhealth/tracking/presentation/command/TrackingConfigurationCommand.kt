/*
 * Sets up the shared Tracking facade with an Adobe provider built from the given identifier and a
 * Dynatrace provider, plus a starting privacy status for each category, with logging off.
 */
package de.torrotia.myhealth.tracking.presentation.command

import android.app.Application

import de.torrotia.myhealth.tracking.presentation.provider.AdobeTrackingProvider
import de.torrotia.myhealth.tracking.presentation.provider.DynatraceTrackingProvider
import de.torrotia.tracking.presentation.external.Tracking

class TrackingConfigurationCommand(private val application: Application, private val adobeApplicationIdentifier: String) {

    fun execute() {
        Tracking.init(
            application = application,
            trackingProviders = listOf(
                AdobeTrackingProvider(adobeApplicationIdentifier),
                DynatraceTrackingProvider()
            ),
            privacyStatusesPerCategory = mapOf(
                Tracking.Category.TECHNICAL to Tracking.PrivacyStatus.ENABLED,
                Tracking.Category.MARKETING to Tracking.PrivacyStatus.DISABLED,
                Tracking.Category.FUNCTIONAL to Tracking.PrivacyStatus.DISABLED
            ),
            isLoggingEnabled = false
        )
    }
}
