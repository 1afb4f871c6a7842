/*
 * Wraps the underlying cause when collecting scopes fails.
 */
package de.torrotia.ciamkit.domain.errors

class ScopeCollectionFailedError(cause: Throwable) : Throwable(cause)
