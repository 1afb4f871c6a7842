/*
 * Wraps the underlying cause when a refresh token is rejected.
 */
package de.torrotia.ciamkit.domain.errors

class InvalidRefreshToken(cause: Throwable) : Throwable(cause)
