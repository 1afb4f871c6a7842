/*
 * Narrows Application.ActivityLifecycleCallbacks by giving empty defaults to created, started,
 * stopped, save-instance-state and destroyed, so an implementer must supply only onActivityResumed
 * and onActivityPaused.
 */
package de.torrotia.mobile.modules.storagespace.model

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface StorageSpaceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
