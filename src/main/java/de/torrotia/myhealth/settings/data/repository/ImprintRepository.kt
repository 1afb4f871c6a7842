/*
 * Serves the imprint cache-first: a cached string is returned at once; otherwise the imprint is
 * fetched over the network, stored in the cache and returned.
 */
package de.torrotia.myhealth.settings.data.repository

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.settings.data.provider.NetworkDataProvider

import javax.inject.Inject

class ImprintRepository @Inject constructor(
        private val cacheDataProvider: ItemCacheDataProvider<String>,
        private val networkDataProvider: NetworkDataProvider
) {

    suspend fun retrieveImprint(): String {
        val cachedImprint = cacheDataProvider.retrieve()
        if (cachedImprint != null) {
            return cachedImprint
        }
        // If the network fetch throws, the exception propagates and this call stores nothing in
        // the cache, so a later call fetches again.
        return cacheDataProvider.cacheAndRetrieve(networkDataProvider.getImprint())
    }

}
