package de.torrotia.myhealth.contact.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.contact.data.endpoint.ContactApiService
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

import javax.inject.Inject

/**
 * Provider for Contact Data, which sends the data to the network.
 */
class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ContactApiService
) {

    /**
     * Posts a new contact form to the specified endpoint of the EndpointIdentifier.
     */
    @Throws(RequestFailedException::class)
    suspend fun postContactForm(contact: Contact) {
        // performRequest resolves the contact endpoint URL and token for the lambda, and the token
        // gets the Bearer prefix here. Nothing is returned, so callers learn of failure only
        // through the declared RequestFailedException.
        apiRequestManager.performRequest(EndpointIdentifier.Contact.CONTACT) { url, token ->
            apiService.postContact("Bearer $token", url, contact)
        }.requireSuccess()
    }
}
