package de.torrotia.myhealth.foundation.data.provider

/**
 * Should be used when to cache the data provided by the data layer.
 */
interface CacheDataProvider<T> {

    /**
     * Caches the given item in the cache.
     */
    fun cache(items: T)

    /**
     * Retrieves the items from the cache.
     * It returns null when the requested items are not present in the cache.
     */
    fun retrieve(): T?

    /**
     * Cleans the cache.
     */
    fun clean()
}
