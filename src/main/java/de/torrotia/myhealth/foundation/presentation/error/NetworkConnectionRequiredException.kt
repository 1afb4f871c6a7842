package de.torrotia.myhealth.foundation.presentation.error

/**
 * Thrown if a network connection is required.
 */
class NetworkConnectionRequiredException(cause: Throwable? = null) : LogoutException(cause)
