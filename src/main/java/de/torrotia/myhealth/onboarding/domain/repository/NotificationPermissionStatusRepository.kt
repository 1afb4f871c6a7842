package de.torrotia.myhealth.onboarding.domain.repository

/**
 * Describes the functions to get access on the notification permission clarify status
 */
interface NotificationPermissionStatusRepository {

    /**
     * Stores the clarified flag that isNotificationPermissionClarified reports back.
     */
    fun setNotificationPermissionClarified(newState: Boolean)

    fun isNotificationPermissionClarified(): Boolean
}
