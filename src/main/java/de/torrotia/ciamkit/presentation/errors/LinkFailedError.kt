package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when a error occured while linking biometric authentication with the given ciam identifier.
 */
class LinkFailedError(cause: Throwable): Throwable(cause)
