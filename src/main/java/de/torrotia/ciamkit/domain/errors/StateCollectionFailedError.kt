/*
 * Wraps the underlying cause when collecting the state value fails.
 */
package de.torrotia.ciamkit.domain.errors

class StateCollectionFailedError(cause: Throwable) : Throwable(cause)
