package de.torrotia.myhealth.foundation.presentation.error

/**
 * Throws if the device's push token could not be unregistered.
 */
class PushUnregisterException(cause: Throwable) : LogoutException(cause)
