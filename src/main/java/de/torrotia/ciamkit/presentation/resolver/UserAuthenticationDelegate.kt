package de.torrotia.ciamkit.presentation.resolver

import android.app.Activity
import android.content.Intent

/**
 * The [UserAuthenticationDelegate] stores the data needed to start the user authentication.
 *
 * @property intent The intent started by [UserAuthenticationDelegate.startUserAuthentication].
 */
class UserAuthenticationDelegate(
    private val intent: Intent,
) {

    /**
     * Launches the stored intent from the given activity; every call starts it again.
     */
    fun startUserAuthentication(activity: Activity) {
        activity.startActivity(intent)
    }
}
