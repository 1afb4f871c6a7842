package de.torrotia.myhealth.uikit.presentation.error

/**
 * Exception that represents an invalid state where the instance state of the fragment has already been saved.
 */
class StateSavedException : Exception()
