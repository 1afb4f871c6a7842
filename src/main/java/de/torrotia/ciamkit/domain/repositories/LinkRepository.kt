/*
 * Reads and writes one boolean flag about asking for a link token.
 */
package de.torrotia.ciamkit.domain.repositories

interface LinkRepository {
    fun isAlreadyAskedForLinkToken(): Boolean
    fun setAlreadyAskedForLinkToken(value: Boolean)
}
