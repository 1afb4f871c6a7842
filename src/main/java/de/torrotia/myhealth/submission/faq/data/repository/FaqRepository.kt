/*
 * Serves FAQ groups from a cache that is filled from the network on first use, then narrows them
 * with a case-insensitive text query.
 */
package de.torrotia.myhealth.submission.faq.data.repository

import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup
import de.torrotia.myhealth.submission.faq.data.provider.NetworkDataProvider
import javax.inject.Inject

class FaqRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val cacheDataProvider: ListCacheDataProvider<FaqGroup>
) {

    private suspend fun retrieveAll(): List<FaqGroup> {
        // The network is called only when the cache returns null; the fetched list is cached and
        // then returned.
        return cacheDataProvider.retrieve() ?: cacheDataProvider.cacheAndRetrieve(networkDataProvider.getFaqGroups())
    }

    suspend fun retrieve(query: String = ""): List<FaqGroup> {
        if (query.isEmpty()) {
            return retrieveAll()
        }

        // Keep groups whose label matches or that still contain matching items
        return retrieveAll().mapNotNull { faqGroup ->
            val nodes = faqGroup.items.filter { it.question.contains(query, ignoreCase = true) || it.answer.contains(query, ignoreCase = true) }
            // A group matched only by its label keeps no items; for example, label "Test", query
            // "test" and no matching question or answer give FaqGroup("Test", emptyList()).
            if (nodes.isNotEmpty() || faqGroup.label.contains(query, ignoreCase = true)) FaqGroup(faqGroup.label, nodes) else null
        }
    }

}
