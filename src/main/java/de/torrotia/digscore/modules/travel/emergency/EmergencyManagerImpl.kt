/*
 * Sends an emergency contact to the backend as a key-value payload posted through
 * ApiRequestManager, whose result goes through requireSuccess; the class keeps no state, so
 * destroy is empty.
 */
package de.torrotia.digscore.modules.travel.emergency

import de.torrotia.digscore.common.config.EndpointIdentifier
import de.torrotia.digscore.common.di.scope.DigsCoreScope
import de.torrotia.digscore.modules.travel.emergency.endpoint.EmergencyApiService
import de.torrotia.digscore.modules.travel.emergency.entity.EmergencyContact
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.modules.network.ApiRequestManager
import javax.inject.Inject

@DigsCoreScope
class EmergencyManagerImpl @Inject constructor(
    /**
     * Utility class for the execution of api requests.
     */
    private val apiRequestManager: ApiRequestManager,
    /**
     * Service client for the emergency endpoints.
     */
    private val emergencyApiService: EmergencyApiService,
) : EmergencyManager {
    override suspend fun sendContact(emergencyContact: EmergencyContact) {
        // Required fields are always sent under these backend keys.
        val payload = mutableMapOf<String, Any>(
            "email" to emergencyContact.email,
            "subject" to emergencyContact.subject,
            "name" to emergencyContact.name,
            "message" to emergencyContact.message,
            "phonenumber" to emergencyContact.phonenumber
        )
        // Optional fields are added only when non-null, so absent values are omitted rather than
        // sent as null.
        emergencyContact.location?.let { payload["location"] = it }
        emergencyContact.insuranceNumber?.let { payload["insuranceNumber"] = it }

        // The manager resolves the URL for EMERGENCY_CONTACT and supplies a token, sent as a
        // Bearer value.
        apiRequestManager.performRequest(EndpointIdentifier.EMERGENCY_CONTACT) { url, token ->
            emergencyApiService.contact(
                "Bearer $token",
                url,
                payload
            )
        }.requireSuccess()
    }

    override fun destroy() {}
}
