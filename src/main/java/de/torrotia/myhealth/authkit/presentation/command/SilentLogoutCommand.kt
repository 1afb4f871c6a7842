/*
 * Runs the cloud-messaging unregister action through invokeCatching and passes its result to
 * trackError, then calls the inherited performLogout, so logout always follows the unregister
 * attempt.
 */
package de.torrotia.myhealth.authkit.presentation.command

import androidx.annotation.WorkerThread

import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.tracking.presentation.trackError

internal class SilentLogoutCommand : BaseLogoutCommand() {
    @WorkerThread
    override suspend fun execute() {
        FeatureAction.CloudMessaging.UNREGISTER.invokeCatching()
            .trackError()
        performLogout()
    }
}
