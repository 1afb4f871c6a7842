/*
 * Rewrites an endpoint URL, returning the string to request instead.
 */
package de.torrotia.foundation.modules.network

interface UrlProcessor {
    fun processUrl(currentUrl: String): String
}
