package de.torrotia.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * The host's part of [Activity.recreate], which Robolectric's activity controller plays: the old instance saved and
 * destroyed, a new one created with its saved state, shown, given the focus (which needs its window drawn once) and
 * brought to the old one's state (stopped behind another screen until it comes to the front again). Frames come with
 * the host's clock ([Host]), so a recreated screen's new window gets its first frame as it shows: the clock goes on by one.
 */
object Recreation : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // created with a saved state: recreated (the host starts each screen without one)
        if (savedInstanceState != null) Handler(Looper.getMainLooper()).post { ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
