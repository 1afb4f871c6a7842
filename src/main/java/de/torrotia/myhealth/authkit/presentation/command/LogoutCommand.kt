/*
 * Logs the user out in three stages: refuse while logout is blocked, unregister cloud messaging,
 * then run the shared performLogout teardown. Unlike the teardown steps, a failed push
 * unregistration aborts the command, so the later steps do not run.
 */
package de.torrotia.myhealth.authkit.presentation.command

import androidx.annotation.WorkerThread

import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.error.LogoutBlockedException
import de.torrotia.myhealth.foundation.presentation.error.LogoutException
import de.torrotia.myhealth.foundation.presentation.error.NetworkConnectionRequiredException
import de.torrotia.myhealth.foundation.presentation.error.PushUnregisterException
import de.torrotia.myhealth.tracking.presentation.track

class LogoutCommand : BaseLogoutCommand() {

    @WorkerThread
    @Throws(PushUnregisterException::class, NetworkConnectionRequiredException::class)
    private suspend fun unregisterCloudMessaging() {
        // A failed unregister is classified by connectivity. When online, it becomes
        // PushUnregisterException; when offline, it becomes NetworkConnectionRequiredException.
        // The chosen exception is tracked, then thrown with the original failure as its cause.
        FeatureAction.CloudMessaging.UNREGISTER.invokeCatching().onFailure { ex ->
            throw (
                if (foundation.networkProfiler.isConnectedToInternet()) {
                    PushUnregisterException(ex)
                } else {
                    NetworkConnectionRequiredException(ex)
                }
                ).track()
        }
    }

    @WorkerThread
    @Throws(LogoutException::class)
    override suspend fun execute() {
        if (AuthenticationWrapper.isLogoutBlocked.get()) throw LogoutBlockedException()

        unregisterCloudMessaging()

        performLogout()
    }
}
