package de.torrotia.testsupport

import android.app.Activity
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

/** The screens resumed once [record] is called, in order (keep it in a field: the lifecycle monitor holds its callbacks weakly). */
class ResumedScreens {
    val screens = mutableListOf<Activity>()
    private val callback = ActivityLifecycleCallback { activity, stage -> if (stage == Stage.RESUMED) screens += activity }

    fun record() = ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(callback)
}
