/*
 * Sealed base of the endpoint, feature and property not-found errors, so a when over it needs no
 * else branch.
 */
package de.torrotia.appconfiguration.presentation.error

sealed class IdentifierNotFoundException(message: String) : Exception(message)
