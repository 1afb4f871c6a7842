/*
 * Navigation failure that wraps the given cause while leaving the message null.
 */
package de.torrotia.myhealth.navigation.presentation.error

class NavigationConfigurationMissingException(cause: Throwable? = null) : NavigationException(cause = cause)
