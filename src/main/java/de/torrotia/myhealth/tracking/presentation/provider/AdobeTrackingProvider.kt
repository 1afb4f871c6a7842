/*
 * Connects the Tracking provider interface to the Adobe Mobile SDK. init stores the Application
 * and hands it to MobileCore, with debug logging on debuggable builds. Registering the Adobe
 * extensions, starting the SDK and adding the activity lifecycle callbacks wait until
 * setPrivacyStatus first receives ENABLED, so init must run before that call or the setup is
 * skipped. Events and screens go to trackAction and trackState, with parameter values turned into
 * strings.
 */
package de.torrotia.myhealth.tracking.presentation.provider

import android.app.Application
import android.util.Log

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus

import de.torrotia.commons.android.content.isDebugAble
import de.torrotia.myhealth.tracking.presentation.provider.support.AdobeLifecycleCallbacks
import de.torrotia.tracking.presentation.external.Tracking
import de.torrotia.tracking.presentation.external.TrackingProvider

class AdobeTrackingProvider(private val applicationIdentifier: String) : TrackingProvider {

    private companion object {
        private const val LOGGING_NAME = "Adobe"
    }

    override val logName: String
        get() = LOGGING_NAME

    override val category: Tracking.Category
        get() = Tracking.Category.FUNCTIONAL

    private var application: Application? = null

    /**
     * Guards initializeAfterConsent so the extensions, SDK start and lifecycle callbacks are set
     * up at most once per instance.
     */
    private var initializedAfterConsent = false

    override fun init(application: Application) {
        this.application = application

        MobileCore.setApplication(application)
        if (application.isDebugAble()) {
            MobileCore.setLogLevel(LoggingMode.DEBUG)
        }
    }

    override fun setPrivacyStatus(privacyStatus: Tracking.PrivacyStatus) {
        val adobePrivacyStatus = when (privacyStatus) {
            Tracking.PrivacyStatus.ENABLED -> {
                initializeAfterConsent()
                MobilePrivacyStatus.OPT_IN
            }
            Tracking.PrivacyStatus.DISABLED -> MobilePrivacyStatus.OPT_OUT
            // CACHE_TRACKING_CALLS maps to UNKNOWN and does not trigger the deferred setup.
            Tracking.PrivacyStatus.CACHE_TRACKING_CALLS -> MobilePrivacyStatus.UNKNOWN
        }
        MobileCore.setPrivacyStatus(adobePrivacyStatus)
    }

    /**
     * Tracking is only initialised after consent was given.
     */
    private fun initializeAfterConsent() {
        // If init has not stored an Application yet, this returns before the flag is set, so a
        // later ENABLED still performs the setup.
        val application = application ?: return
        if (initializedAfterConsent) return
        initializedAfterConsent = true

        // A registration failure is only logged; the SDK start and the callback registration below
        // still run.
        try {
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Analytics.registerExtension()
        } catch (e: InvalidInitException) {
            Log.e(AdobeTrackingProvider::class.java.simpleName, "error during initialization", e)
        }

        MobileCore.start { MobileCore.configureWithAppID(applicationIdentifier) }

        // This runs only once, so repeated consent does not register another
        // AdobeLifecycleCallbacks.
        application.registerActivityLifecycleCallbacks(AdobeLifecycleCallbacks())
    }

    override fun setProperty(property: TrackingProvider.Property) {
        // adobe does not have a property call
    }

    override fun trackEvent(eventId: String, params: Map<String, Any>?): Boolean {
        // Values become strings through toString, so mapOf("count" to 3) becomes mapOf("count" to
        // "3"); a null map is passed on as null.
        val adobeParameters = params?.mapValues { (_, value) -> value.toString() }
        MobileCore.trackAction(eventId, adobeParameters)
        return true
    }

    override fun trackScreen(screenId: String, params: Map<String, Any>?): Boolean {
        val adobeParameters = params?.mapValues { (_, value) -> value.toString() }
        MobileCore.trackState(screenId, adobeParameters)
        return true
    }
}
