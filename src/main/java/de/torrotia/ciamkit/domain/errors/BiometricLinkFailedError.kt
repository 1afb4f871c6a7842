/*
 * Wraps the required underlying cause when linking biometrics fails.
 */
package de.torrotia.ciamkit.domain.errors

class BiometricLinkFailedError(cause: Throwable) : Throwable(cause)
