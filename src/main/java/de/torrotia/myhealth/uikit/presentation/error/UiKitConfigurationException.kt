package de.torrotia.myhealth.uikit.presentation.error

/**
 * Exception that represents a configuration failure on the UiKit.
 */
class UiKitConfigurationException(cause: Throwable) : UiKitException(cause)
