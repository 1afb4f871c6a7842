/*
 * Reports app sessions to the Adobe MobileCore SDK from activity lifecycle events once this object
 * is registered on the Application. Each resume starts a lifecycle and each pause pauses it, so
 * switching activities gives a pause followed by a new start; the pre-create and post-destroy
 * hooks only update the stored activity reference.
 */
package de.torrotia.myhealth.tracking.presentation.provider.support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore

/**
 * Adobe Application lifecycle handler
 */
class AdobeLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    // the most recently created activity, cleared once an activity is destroyed
    private var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }

    /**
     * The application is handed over again on every resume, and passing null to lifecycleStart
     * sends no extra context data with the session start.
     */
    override fun onActivityResumed(activity: Activity) {
        MobileCore.setApplication(activity.application)
        MobileCore.lifecycleStart(null)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        MobileCore.lifecyclePause()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    /**
     * The pre-created and post-destroyed hooks are only invoked on Android 10 and later, so on
     * older devices currentActivity stays null.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        currentActivity = activity
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        super.onActivityPostDestroyed(activity)
        currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

}
