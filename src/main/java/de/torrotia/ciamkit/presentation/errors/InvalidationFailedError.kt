package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when the invalidation of login session failed.
 */
class InvalidationFailedError(cause: Throwable): Throwable(cause)
