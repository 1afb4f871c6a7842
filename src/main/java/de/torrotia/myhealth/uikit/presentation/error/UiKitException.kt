package de.torrotia.myhealth.uikit.presentation.error

/**
 * Generic exception for the UiKit presentation layer.
 */
open class UiKitException(cause : Throwable) : Exception(cause)
