/*
 * Wraps the underlying cause when retrieving the authorization code fails.
 */
package de.torrotia.ciamkit.domain.errors

class AuthorizationCodeRetrieveFailedError(cause: Throwable) : Throwable(cause)
