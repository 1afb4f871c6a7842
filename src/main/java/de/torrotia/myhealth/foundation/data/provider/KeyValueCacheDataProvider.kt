package de.torrotia.myhealth.foundation.data.provider

/**
 * Should be used when to cache the data provided by the data layer.
 */
open class KeyValueCacheDataProvider<K, V> {

    private val cache: MutableMap<K, V> = mutableMapOf()

    /**
     * Replaces any value already stored under the key and returns the given value.
     */
    fun cacheAndRetrieve(key: K, value: V): V {
        cache[key] = value
        return value
    }

    fun retrieve(key: K): V? {
        return cache[key]
    }

    fun clean() {
        cache.clear()
    }
}
