/*
 * Wraps the underlying cause when building the authorization URL fails.
 */
package de.torrotia.ciamkit.domain.errors

class AuthorizationUrlCreationFailed(cause: Throwable) : Throwable(cause)
