package de.torrotia.digscore.modules.travel.emergency

import de.torrotia.digscore.modules.travel.emergency.entity.EmergencyContact
import de.torrotia.foundation.common.error.RequestFailedException

/**
 * Offers functionality for emergency operations.
 */
interface EmergencyManager {
    /**
     * Sends an emergency contact to be delivered by the backend.
     *
     * @param emergencyContact Contact to be send.
     */
    @Throws(RequestFailedException::class)
    suspend fun sendContact(emergencyContact: EmergencyContact)

    /**
     * Destroy previously initialised internals and use.
     */
    fun destroy()
}
