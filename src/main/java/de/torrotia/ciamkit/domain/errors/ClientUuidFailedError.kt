/*
 * Wraps the underlying cause when obtaining the client UUID fails.
 */
package de.torrotia.ciamkit.domain.errors

class ClientUuidFailedError(cause: Throwable) : Throwable(cause)
