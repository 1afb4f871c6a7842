/*
 * Hands a contact form straight to the network provider, with no caching or mapping.
 */
package de.torrotia.myhealth.contact.data.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.data.provider.NetworkDataProvider

import javax.inject.Inject

class ContactRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider
) {
    /**
     * RequestFailedException is not caught here, so a failure from postContactForm reaches the
     * caller.
     */
    @Throws(RequestFailedException::class)
    suspend fun sendContactForm(contact: Contact) {
        networkDataProvider.postContactForm(contact)
    }
}
