/*
 * Keeps a User in a cache provider and fetches it through a network provider. Cache reads and
 * clearing go straight to the cache provider, while a network fetch passes its result to the cache
 * provider and returns what that call gives back.
 */
package de.torrotia.myhealth.user.data.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.data.provider.NetworkDataProvider

import javax.inject.Inject

class UserRepository @Inject constructor(
    private val cacheDataProvider: ItemCacheDataProvider<User>,
    private val networkDataProvider: NetworkDataProvider
) {

    fun clearCache(): UserRepository {
        cacheDataProvider.clean()
        // Returning this lets a network fetch be chained right after clearing, as in
        // clearCache().getUserFromNetwork().
        return this
    }

    fun getUserFromCache(): User? {
        return cacheDataProvider.retrieve()
    }

    @Throws(RequestFailedException::class)
    suspend fun getUserFromNetwork(): User? {
        return cacheDataProvider.cacheAndRetrieve(networkDataProvider.retrieveUser())
    }

}
