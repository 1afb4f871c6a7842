/*
 * Domain-level token decoding failure that wraps its underlying cause.
 */
package de.torrotia.ciamkit.domain.errors

class TokenDecodingFailedError(cause: Throwable) : Throwable(cause)
