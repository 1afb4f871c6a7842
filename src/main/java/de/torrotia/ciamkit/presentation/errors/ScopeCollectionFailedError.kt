package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when collecting the scopes resulted in an error.
 */
class ScopeCollectionFailedError(cause: Throwable): Throwable(cause)
