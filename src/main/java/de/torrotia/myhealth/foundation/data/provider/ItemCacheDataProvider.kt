package de.torrotia.myhealth.foundation.data.provider

/**
 * Should be used when to cache the data provided by the data layer.
 */
open class ItemCacheDataProvider<T> {

    private var cache: T? = null

    /**
     * Overwrites any earlier item and returns the argument, so a fetched value can be cached
     * inline.
     */
    fun cacheAndRetrieve(item: T): T {
        cache = item
        return item
    }

    fun retrieve(): T? {
        return cache
    }

    fun clean() {
        cache = null
    }
}
