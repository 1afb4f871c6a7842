/*
 * Activity lifecycle callbacks that keep an activity in ThemeManager's registry only between
 * resume and pause. Resuming registers the activity and applies the current theme right away;
 * pausing removes it, so screens that are not in the foreground get no live updates. The other
 * callbacks do nothing. It only takes effect once it is passed to
 * Application.registerActivityLifecycleCallbacks.
 */
package de.torrotia.uicomponents.theme

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ThemeListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no impl.
    }

    override fun onActivityStarted(activity: Activity) {
        // no impl.
    }

    override fun onActivityResumed(activity: Activity) {
        ThemeManager.registerForThemeChanges(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        ThemeManager.unregisterForThemeChanges(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // no impl.
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no impl.
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no impl.
    }
}
