/*
 * Wraps whatever failure occurred while building the user component.
 */
package de.torrotia.myhealth.user.presentation.error

class UserConfigurationException(cause: Throwable? = null) : Exception(cause)
