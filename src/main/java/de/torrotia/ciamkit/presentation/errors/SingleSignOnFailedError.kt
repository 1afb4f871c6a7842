package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when the execution of the single sign on resulted in an error.
 */
class SingleSignOnFailedError(cause: Throwable): Throwable(cause)
