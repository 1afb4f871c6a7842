/*
 * Wraps the underlying cause when an access token request fails.
 */
package de.torrotia.ciamkit.domain.errors

class AccessTokenNetworkRequestFailed(cause: Throwable) : Throwable(cause)
