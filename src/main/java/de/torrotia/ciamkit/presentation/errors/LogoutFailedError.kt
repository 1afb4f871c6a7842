package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when an error occured by logout the user.
 */
class LogoutFailedError(cause: Throwable): Throwable(cause)
