package de.torrotia.myhealth.foundation.data.provider

/**
 * Should be used when to cache the data provided by the data layer.
 */
class ListCacheDataProvider<T> {

    private var cache: List<T>? = null

    fun <C : Collection<T>> cacheAndRetrieve(items: C): C {
        // Keeps a toList snapshot, so later changes to items leave the cache unchanged.
        cache = items.toList()
        return items
    }

    fun retrieve(): List<T>? {
        return cache
    }

    fun clean() {
        cache = null
    }
}
