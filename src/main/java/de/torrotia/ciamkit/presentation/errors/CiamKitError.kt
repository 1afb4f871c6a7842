package de.torrotia.ciamkit.presentation.errors

/**
 * Is the main error every error from CiamKit is throwing.
 */
class CiamKitError(cause: Throwable): Throwable(cause)
