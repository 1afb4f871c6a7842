package de.torrotia.myhealth.consent.domain.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.data.model.ConsentDto
import de.torrotia.myhealth.consent.domain.model.Consent

/**
 * A null result from retrieveConsentFromCache means nothing is cached, while an empty list is a
 * usable cached result.
 */
interface ConsentRepository {
    /**
     * Removes all consents from cache
     */
    fun deleteCacheConsent()

    /**
     * Fills the content references of the given consent
     */
    @Throws(RequestFailedException::class)
    suspend fun fillContentReference(consent: Consent)

    /**
     * Stores the abstract and content text for the consent with this identifier.
     */
    suspend fun persistConsentContent(identifier: String, abstract: String, content: String)

    /**
     * Retrieves the cached consents
     */
    fun retrieveConsentFromCache(consentContext: ConsentContext): List<ConsentDto>?

    /**
     * Retrieves the consents
     */
    @Throws(RequestFailedException::class)
    suspend fun retrieveConsents(consentContext: ConsentContext): List<ConsentDto>

    /**
     * Updates the consent
     */
    @Throws(RequestFailedException::class)
    suspend fun updateConsent(consentContext: ConsentContext, consents: Array<ConsentOption>)
}
