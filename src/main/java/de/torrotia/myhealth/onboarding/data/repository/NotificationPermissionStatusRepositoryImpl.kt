/*
 * Implements the domain repository for the notification permission flag by forwarding both the
 * read and the write unchanged to NotificationPermissionStatusProvider, which keeps the flag in
 * SharedPreferences, adding no caching or validation.
 */
package de.torrotia.myhealth.onboarding.data.repository

import de.torrotia.myhealth.onboarding.data.provider.NotificationPermissionStatusProvider
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository

import javax.inject.Inject

class NotificationPermissionStatusRepositoryImpl @Inject constructor(
    private val provider: NotificationPermissionStatusProvider
) : NotificationPermissionStatusRepository {

    override fun isNotificationPermissionClarified(): Boolean {
        return provider.isNotificationPermissionClarified()
    }

    override fun setNotificationPermissionClarified(newState: Boolean) {
        return provider.setNotificationPermissionClarified(newState)
    }
}
