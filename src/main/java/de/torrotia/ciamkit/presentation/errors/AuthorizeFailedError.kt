package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when aan error with the authorization occured.
 */
class AuthorizeFailedError(cause: Throwable?): Throwable(cause)
