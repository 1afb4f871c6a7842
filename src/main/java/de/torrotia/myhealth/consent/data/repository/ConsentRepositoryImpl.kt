package de.torrotia.myhealth.consent.data.repository

import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.data.model.ConsentDto
import de.torrotia.myhealth.consent.data.model.ConsentRequestBodyDto
import de.torrotia.myhealth.consent.data.model.ConsentUpdateDto
import de.torrotia.myhealth.consent.data.provider.CacheDataProvider
import de.torrotia.myhealth.consent.data.provider.RemoteDataProvider
import de.torrotia.myhealth.consent.domain.model.Consent
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Implementation of the [ConsentRepository] interface.
 */
internal class ConsentRepositoryImpl
@Inject
constructor(
    private val cacheDataProvider: CacheDataProvider,
    private val remoteDataProvider: RemoteDataProvider,
) : ConsentRepository {

    /****************************************************************
     ********************* Private helper Methods *******************
     ****************************************************************/

    /**
     * Retrieves the consents from the api backend and caches them.
     */
    private suspend fun retrieveConsentFromRemoteService(
        consentContext: ConsentContext
    ): List<ConsentDto> {
        val remoteConsents = remoteDataProvider.getConsents(consentContext)
        cacheDataProvider.persistConsent(consentContext, remoteConsents.consents)
        return remoteConsents.consents
    }

    /****************************************************************
     ********************* Inherited Methods ************************
     ****************************************************************/

    /**
     * Removes all cached consents.
     */
    override fun deleteCacheConsent() {
        cacheDataProvider.removeAll()
    }

    override suspend fun fillContentReference(consent: Consent) {
        // Both references are fetched concurrently; coroutineScope waits for both and cancels the
        // other if one fails, so nothing is assigned or cached on partial failure.
        val result = coroutineScope {
            val abstractRequest =
                async { remoteDataProvider.retrieveConsentReference(consent.abstractReference) }
            val contentRequest = async { remoteDataProvider.retrieveConsentReference(consent.contentReference) }
            listOf(abstractRequest, contentRequest).map { it.await() }
        }
        // Index 0 is the abstract and index 1 the content, following the order of listOf(abstractRequest,
        // contentRequest), so that order must not change.
        consent.abstract = result[0].requireSuccessBody().string()
        consent.content = result[1].requireSuccessBody().string()
        with(consent) {
            // abstract and content are mutable properties and cannot be smart cast, so they are
            // checked for null and then asserted.
            if (abstract != null && content != null) {
                cacheDataProvider.persistConsentContent(identifier, abstract!!, content!!)
            }
        }
    }

    override suspend fun persistConsentContent(identifier: String, abstract: String, content: String) {
        cacheDataProvider.persistConsentContent(identifier, abstract, content)
    }

    override fun retrieveConsentFromCache(consentContext: ConsentContext) =
        // search in the repository to see if it was already cached
        cacheDataProvider.retrieveByContext(consentContext)

    // Cache first. Only null means not cached, so an empty cached list is returned as is and no
    // remote fetch happens.
    override suspend fun retrieveConsents(
        consentContext: ConsentContext,
    ): List<ConsentDto> =
        // search in the repository to see if it was already cached
        cacheDataProvider.retrieveByContext(consentContext).let {
            // return if it was cached, but if not, then fetch from remote
            it ?: retrieveConsentFromRemoteService(consentContext)
        }

    override suspend fun updateConsent(consentContext: ConsentContext, consents: Array<ConsentOption>) {
        // Any option that is not ConsentOption.Comply is sent with comply = false.
        val consentUpdates = consents.map {
            ConsentUpdateDto(
                version = it.consentVersion,
                identifier = it.identifier,
                confirmed = it is ConsentOption.Comply,
            )
        }

        remoteDataProvider.updateConsents(consentContext, ConsentRequestBodyDto(consentUpdates))
        // Re-fetches after the update so the cache holds the server's new state for this context.
        retrieveConsentFromRemoteService(consentContext)
    }
}
