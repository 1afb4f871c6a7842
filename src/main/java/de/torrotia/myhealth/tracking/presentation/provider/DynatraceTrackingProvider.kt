package de.torrotia.myhealth.tracking.presentation.provider

import android.app.Application

import com.dynatrace.android.agent.Dynatrace

import de.torrotia.tracking.presentation.external.Tracking
import de.torrotia.tracking.presentation.external.TrackingProvider

/**
 * Reports TECHNICAL, the one category TrackingConfigurationCommand starts enabled.
 */
class DynatraceTrackingProvider : TrackingProvider {

    private companion object {
        private const val LOGGING_NAME = "Dynatrace"
    }

    override val logName: String
        get() = LOGGING_NAME

    override val category: Tracking.Category
        get() = Tracking.Category.TECHNICAL

    override fun init(application: Application) {
        // Nothing to initialise here
    }

    override fun setPrivacyStatus(privacyStatus: Tracking.PrivacyStatus) {
        // Privacy status is not forwarded to Dynatrace
    }

    override fun setProperty(property: TrackingProvider.Property) {
        // Dynatrace does not have a property call
    }

    override fun trackError(throwable: Throwable): Boolean {
        // Keeps TrackingProvider's default handling, then reports the error under the throwable's
        // simple class name.
        super.trackError(throwable)
        Dynatrace.reportError(throwable.javaClass.simpleName, throwable)
        return true
    }

    /**
     * Passes the given user identifier to Dynatrace.
     */
    fun identifyUser(identifier: String) {
        Dynatrace.identifyUser(identifier)
    }
}
