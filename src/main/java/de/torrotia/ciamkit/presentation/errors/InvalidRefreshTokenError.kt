package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, if the refresh token provided by the ciam backend is not valide.
 */
class InvalidRefreshTokenError(cause: Throwable? = null): Throwable(cause)
