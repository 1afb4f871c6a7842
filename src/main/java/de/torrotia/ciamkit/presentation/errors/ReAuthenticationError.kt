package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when a error occured while re authentication the user.
 */
class ReAuthenticationError(cause: Throwable): Throwable(cause)
