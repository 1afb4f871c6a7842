/*
 * Stores one string value per GlobalHeader key; setHeader replaces any earlier value and returns
 * the provider, so calls can be chained.
 */
package de.torrotia.foundation.config

/**
 * Provider for global headers
 */
class GlobalHeaderProvider {
    private val mutableHeaders = mutableMapOf<GlobalHeader, String>()
    /**
     * The same map object, only typed read-only, so later changes appear through it.
     */
    val headers: Map<GlobalHeader, String> = mutableHeaders

    fun removeHeader(header: GlobalHeader): Boolean {
        // True only when the header had a value to remove.
        return mutableHeaders.remove(header) != null
    }

    fun setHeader(name: GlobalHeader, value: String) = apply {
        mutableHeaders[name] = value
    }
}
