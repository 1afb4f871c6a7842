package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when a error linking the biometric authentication occurred.
 */
class BiometricLinkFailedError(cause: Throwable): Throwable(cause)
