/*
 * Keeps consents in memory across three structures. persistConsent puts a context's consents into
 * one shared list and records which identifiers belong to that context. persistConsentContent
 * stores abstract and content text per identifier separately. The retrieve methods copy that text
 * onto the cached ConsentDto objects before returning them. removeAll empties all three.
 */
package de.torrotia.myhealth.consent.data.provider

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.data.model.ConsentContentDto
import de.torrotia.myhealth.consent.data.model.ConsentDto
import javax.inject.Inject

internal class CacheDataProvider @Inject constructor() {

    private val identifiers = mutableMapOf<ConsentContext, Set<String>>()
    private val consentContents = mutableMapOf<String, ConsentContentDto>()
    private val consentsCache = mutableListOf<ConsentDto>()

    fun persistConsent(consentContext: ConsentContext, consents: List<ConsentDto>) {
        val newIdentifiers = consents.map { it.identifier }.toMutableSet()
        // An incoming consent replaces any cached one with the same identifier, even one stored
        // under another context. Identifiers dropped from this context stay in the list and still
        // appear in retrieveAll.
        consentsCache.removeAll { newIdentifiers.contains(it.identifier) }
        consentsCache.addAll(consents)
        // The context's identifier set is replaced, not merged.
        identifiers[consentContext] = newIdentifiers
    }

    fun persistConsentContent(identifier: String, abstract: String, content: String) {
        consentContents[identifier] = ConsentContentDto(abstract, content)
    }

    fun removeAll() {
        identifiers.clear()
        consentContents.clear()
        consentsCache.clear()
    }

    fun retrieveAll(): List<ConsentDto> {
        // The cached objects are changed in place, and the list returned is the cache itself, so
        // later persists show through it.
        consentsCache.forEach { consentDto ->
            consentContents[consentDto.identifier]?.let { contentDto ->
                consentDto.abstract = contentDto.abstract
                consentDto.content = contentDto.content
            }
        }
        return consentsCache
    }

    fun retrieveByContext(consentContext: ConsentContext): List<ConsentDto>? {
        // Null means this context was never persisted; a context persisted with an empty list
        // returns an empty list.
        val itemIdentifiers = identifiers[consentContext] ?: return null
        val newConsents = consentsCache.filter { itemIdentifiers.contains(it.identifier) }
        newConsents.forEach { consentDto ->
            consentContents[consentDto.identifier]?.let { contentDto ->
                consentDto.abstract = contentDto.abstract
                consentDto.content = contentDto.content
            }
        }
        return newConsents
    }
}
