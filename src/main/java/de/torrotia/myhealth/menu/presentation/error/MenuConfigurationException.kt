package de.torrotia.myhealth.menu.presentation.error

/**
 * Signals that building the menu component failed, keeping the cause.
 */
class MenuConfigurationException(cause: Throwable) : Exception(cause)
