package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when the authorization was aborted from the user.
 */
class AuthorizeCancelledError(cause: Throwable? = null): Throwable(cause)
