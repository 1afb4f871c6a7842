/*
 * In-memory map of submissions by identifier, shared within one component scope.
 */
package de.torrotia.commons.billmanagement.data.provider

import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity

class MemoryCacheBillSubmissionProvider {

    private var cache: MutableMap<String, SubmissionEntity> = mutableMapOf()

    /**
     * A later submission with the same identifier replaces the earlier entry.
     */
    fun cacheAndRetrieve(submission: SubmissionEntity): SubmissionEntity {
        cache[submission.identifier] = submission
        return submission
    }

    fun clean() {
        // Swaps in a new empty map, so later retrieve calls return null until entries are cached
        // again.
        cache = mutableMapOf()
    }

    fun retrieve(submissionIdentifier: String): SubmissionEntity? {
        return cache[submissionIdentifier]
    }
}
