package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when there is an issue with retrieving the access token from a auth token.
 */
class AccessTokenFailedError(cause: Throwable): Throwable(cause)
