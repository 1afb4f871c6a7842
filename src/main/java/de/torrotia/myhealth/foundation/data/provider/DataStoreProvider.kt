/*
 * Suspending storage contract for T: read all or by identifier, upsert one or many, delete one or
 * all.
 */
package de.torrotia.myhealth.foundation.data.provider

import de.torrotia.myhealth.tracking.presentation.trackError

interface DataStoreProvider<T> {

    suspend fun retrieveAll(): List<T>

    /**
     * Failures are passed to trackError, then yield an empty list.
     */
    suspend fun retrieveAllOrEmpty() = runCatching { retrieveAll() }.onFailure { trackError(it) }.getOrNull() ?: listOf()

    suspend fun retrieve(identifier: String): DataStoreResult<T>

    suspend fun createOrUpdate(item: T)

    suspend fun createOrUpdate(items: List<T>)

    suspend fun delete(item: T)

    suspend fun delete()

    class DataStoreResult<T>(val item: T?)
}
